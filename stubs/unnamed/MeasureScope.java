// Stand-in for Compose's MeasureScope: turns a size and placement block into a measure result.
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public class MeasureScope {
    public MeasureResult layout(int width, int height, Map alignmentLines, Function1 placement) {
        return new MeasureResult(width, height, placement);
    }
}
