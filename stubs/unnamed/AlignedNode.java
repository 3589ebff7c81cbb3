// Stand-in for a layout slot that aligns its child: alignment maps (free space, direction) to an offset.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AlignedNode {
    public final Function2 alignment;

    public AlignedNode(Function2 alignment) {
        this.alignment = alignment;
    }
}
