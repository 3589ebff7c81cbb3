// Stand-in for the library's drawing element base: draws one element with paint, style, content scope and alpha.
package unnamed;

public abstract class BaseDrawer {
    protected BaseDrawer(int first, int second, int flags) {
    }

    public abstract void draw(CanvasState paintDrawScope, Paint2 brush, DrawQueue style, ContentDrawScope contentDrawScope, Alpha alpha);
}
