// Stand-in for Compose's row measure policy: the arrangement and alignment it lays out with.
package unnamed;

public record RowMeasurePolicy(SpacedArrangement arrangement, VerticalAlignment alignment) {
}
