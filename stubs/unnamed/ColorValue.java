// Stand-in for Compose's Color: an ARGB value held in a long.
package unnamed;

public record ColorValue(long value) {
    public static final long defaultBackground = 0xFFFFFFFFL;
    public static final long defaultContent = 0xFF1C1B1FL;

    public static long withAlpha(long color, float alpha) {
        return color & 0xFFFFFFL | (long) Math.round(alpha * 255) << 24;
    }
}
