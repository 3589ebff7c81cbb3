// Stand-in for Compose's Dp helpers: equality of two Dp values and their text.
package unnamed;

public final class DimensionValues {
    public static boolean areEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static String describe(float dp) {
        return Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp";
    }
}
