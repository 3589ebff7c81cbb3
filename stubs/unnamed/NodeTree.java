// Stand-in for Compose's node tree lookups: the layout node a modifier node is attached to.
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class NodeTree {
    public static LayoutNode layoutNodeOf(ModifierNode node) {
        return node.requireLayoutNode();
    }
}
