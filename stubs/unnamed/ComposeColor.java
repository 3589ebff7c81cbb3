// Stand-in for Glance's ColorProvider: one fixed ARGB colour.
package unnamed;

public record ComposeColor(long argb) {
}
