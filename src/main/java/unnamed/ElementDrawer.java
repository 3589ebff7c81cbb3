/*
 * Drawer that ignores the canvas, brush and alpha, queues a LazyLambda of kind 9 for the content
 * scope at the queue's current cursor, and then flushes the queue immediately.
 */
package unnamed;

public final class ElementDrawer extends BaseDrawer {
    public static final ElementDrawer INSTANCE = new ElementDrawer(0, 0, 3);

    public ElementDrawer(int first, int second, int flags) {
        super(first, second, flags);
    }

    @Override
    public final void draw(CanvasState paintDrawScope, Paint2 brush, DrawQueue style, ContentDrawScope contentDrawScope, Alpha alpha) {
        style.schedule(style.cursor, new LazyLambda(9, contentDrawScope));
        style.flush();
    }
}
