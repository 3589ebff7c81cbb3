// Stand-in for Compose's RowScope.weight modifier.
package unnamed;

public record TextLayout(float weight, boolean fill) {
}
