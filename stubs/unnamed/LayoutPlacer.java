// Stand-in for Compose's PlacementScope: places children at pixel positions and converts dp to px.
package unnamed;

public final class LayoutPlacer {
    public final float density;

    public LayoutPlacer(float density) {
        this.density = density;
    }

    public static void place(LayoutPlacer placer, Placeable placeable, int x, int y) {
        placeable.x = x;
        placeable.y = y;
    }

    public void placeWithZ(Placeable placeable, int x, int y, float zIndex) {
        place(this, placeable, x, y);
    }

    /** The offset packs x in the high and y in the low 32 bits. */
    public static void placeAtOffset(LayoutPlacer placer, Placeable placeable, long offset) {
        place(placer, placeable, (int) (offset >> 32), (int) offset);
    }

    public int toPx(float dp) {
        return Math.round(dp * density);
    }
}
