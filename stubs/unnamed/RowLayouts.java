// Stand-in for Compose's rowMeasurePolicy.
package unnamed;

public final class RowLayouts {
    /**
     * Builds a new policy on every call, while Compose remembers one.
     */
    public static RowMeasurePolicy rowMeasurePolicy(SpacedArrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return new RowMeasurePolicy(arrangement, alignment);
    }
}
