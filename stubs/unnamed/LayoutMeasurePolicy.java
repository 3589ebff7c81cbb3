// Stand-in for Compose's box measure policy.
package unnamed;

public record LayoutMeasurePolicy(Alignments alignment, boolean propagateMinConstraints) {
}
