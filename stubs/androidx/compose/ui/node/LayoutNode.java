// Stand-in for Compose's LayoutNode: keeps what the composer's setters give it, and its children.
package androidx.compose.ui.node;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class LayoutNode {
    /** The node factory the composer calls. */
    public static final Function0<LayoutNode> Constructor = LayoutNode::new;

    public Object measurePolicy;
    public Object localMap;
    public Object compositeKeyHash;
    public Object modifier;
    public final ArrayList<Object> children = new ArrayList<>();

    /** View.LAYOUT_DIRECTION_LTR or View.LAYOUT_DIRECTION_RTL. */
    public int layoutDirection;
    /** Set by the invalidations, until the next measure or layout pass. */
    public boolean measurePending;
    public boolean layoutPending;

    public void invalidateMeasurement() {
        measurePending = true;
    }

    public void invalidateLayout(boolean forceRequest) {
        layoutPending = true;
    }
}
