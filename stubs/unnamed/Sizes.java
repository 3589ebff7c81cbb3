// Stand-in for Compose's Size helpers: a size packs width and height floats in one long.
package unnamed;

public final class Sizes {
    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    public static String describe(long size) {
        return "Size(" + Float.intBitsToFloat((int) (size >> 32)) + ", " + Float.intBitsToFloat((int) size) + ")";
    }
}
