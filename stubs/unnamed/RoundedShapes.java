// Stand-in for Compose's RoundedCornerShape.
package unnamed;

public record RoundedShapes(float radius) {
    public static RoundedShapes rounded(float radius) {
        return new RoundedShapes(radius);
    }
}
