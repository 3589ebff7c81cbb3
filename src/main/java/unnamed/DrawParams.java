/*
 * Mutable holder for a density, a layout direction, a canvas and a size packed into a long, with
 * value equality across all four fields.
 */
package unnamed;

public final class DrawParams {
    public ScreenDensity density;
    public LayoutDirectionKind layoutDirection;
    public DrawCanvas canvas;
    public long size;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DrawParams)) {
                return false;
            }
            DrawParams that = (DrawParams) other;
            // Density and canvas use null-aware equality, direction is compared by reference, and
            // size goes through Sizes.areEqual; any single mismatch returns false.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(density, that.density) || layoutDirection != that.layoutDirection || !kotlin.jvm.internal.Intrinsics.areEqual(canvas, that.canvas) || !Sizes.areEqual(size, that.size)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes with multiplier 31, density innermost; it calls hashCode on
        // density, direction and canvas directly, so all three must be non-null here even though
        // equals accepts nulls.
        return Long.hashCode(size) + ((canvas.hashCode() + ((layoutDirection.hashCode() + (density.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        ScreenDensity currentDensity = density;
        LayoutDirectionKind currentDirection = layoutDirection;
        DrawCanvas currentCanvas = canvas;
        // The size is rendered by Sizes.describe rather than printed as its raw packed long.
        String sizeText = Sizes.describe(size);
        StringBuilder sb = new StringBuilder("DrawParams(density=");
        sb.append(currentDensity);
        sb.append(", layoutDirection=");
        sb.append(currentDirection);
        sb.append(", canvas=");
        sb.append(currentCanvas);
        sb.append(", size=");
        sb.append(sizeText);
        sb.append(")");
        return sb.toString();
    }
}
