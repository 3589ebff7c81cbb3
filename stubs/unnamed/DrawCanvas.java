// Stand-in for Compose's Canvas: wraps an Android canvas.
package unnamed;

public record DrawCanvas(android.graphics.Canvas nativeCanvas) {
}
