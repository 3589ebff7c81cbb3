// Stand-in for the library's content style passed through to the layout.
package unnamed;

public final class ContentStyle {
}
