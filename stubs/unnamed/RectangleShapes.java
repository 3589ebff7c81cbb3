// Stand-in for Compose's RectangleShape.
package unnamed;

public enum RectangleShapes {
    rectangle
}
