// Stand-in for the library's paint draw scope.
package unnamed;

public final class CanvasState {
}
