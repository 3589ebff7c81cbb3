// Stand-in for Compose's columnMeasurePolicy.
package unnamed;

/**
 * Unlike Compose, this remembers nothing: each call builds a new policy.
 */
public final class ColumnLayouts {
    public static ColumnMeasurePolicy columnMeasurePolicy(Arrangements arrangement, Alignments alignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy(arrangement, alignment);
    }
}
