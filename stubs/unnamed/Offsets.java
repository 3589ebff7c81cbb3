// Stand-in for Compose's Offset.copy: a packed point (x high, y low) with y replaced and x kept (defaultsMask marks x as defaulted).
package unnamed;

public final class Offsets {
    public static long copy(long offset, int defaultsMask, float y) {
        return (offset & 0xffffffff00000000L) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
