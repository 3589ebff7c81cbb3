// Stand-in for the library's placement lambda of an offset node: places the child at the node's offset, rounded to whole pixels.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Placer implements Function1<Object, Object> {
    public final OffsetLayoutNode node;
    public final Placeable placeable;

    public Placer(int caseId, OffsetLayoutNode node, Placeable placeable) {
        this.node = node;
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object scope) {
        LayoutPlacer.place((LayoutPlacer) scope, placeable, Math.round(node.offsetX), Math.round(node.offsetY));
        return Unit.INSTANCE;
    }
}
