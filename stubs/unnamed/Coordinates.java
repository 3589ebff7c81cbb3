// Stand-in for Compose's LayoutCoordinates: a layout placed at an origin in the window.
package unnamed;

public final class Coordinates {
    public final float originX;
    public final float originY;

    public Coordinates(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** A packed window point (x high, y low) in this layout's own space. */
    public long toLocal(long windowPoint) {
        float x = Float.intBitsToFloat((int) (windowPoint >> 32)) - originX;
        float y = Float.intBitsToFloat((int) windowPoint) - originY;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
