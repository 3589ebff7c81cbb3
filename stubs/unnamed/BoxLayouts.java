// Stand-in for Compose's maybeCachedBoxMeasurePolicy.
package unnamed;

/**
 * Builds a new policy on every call, where Compose reuses cached ones.
 */
public final class BoxLayouts {
    public static LayoutMeasurePolicy boxMeasurePolicy(Alignments alignment, boolean propagateMinConstraints) {
        return new LayoutMeasurePolicy(alignment, propagateMinConstraints);
    }
}
