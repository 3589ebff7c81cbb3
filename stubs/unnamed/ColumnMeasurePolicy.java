// Stand-in for Compose's column measure policy: the arrangement and alignment it lays out with.
package unnamed;

public record ColumnMeasurePolicy(Arrangements arrangement, Alignments alignment) {
}
