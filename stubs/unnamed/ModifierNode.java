// Stand-in for Compose's Modifier.Node: the layout node it is attached to and the scope its coroutines run in.
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlinx.coroutines.CoroutineScope;

public abstract class ModifierNode {
    /** Set on attach. */
    public LayoutNode layoutNode;
    public CoroutineScope coroutineScope;

    public LayoutNode requireLayoutNode() {
        if (layoutNode == null) throw new IllegalStateException("This node is not attached");
        return layoutNode;
    }

    public void invalidateMeasurement() {
        requireLayoutNode().invalidateMeasurement();
    }
}
