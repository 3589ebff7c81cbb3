// Stand-in for Compose's MeasureResult: the measured size and the block that places the children.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MeasureResult {
    public final int width;
    public final int height;
    public final Function1 placement;

    public MeasureResult(int width, int height, Function1 placement) {
        this.width = width;
        this.height = height;
        this.placement = placement;
    }
}
