// Stand-in for Compose's Updater: applies a value to the current node only when it is new.
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.jvm.functions.Function2;

public final class Updater {
    public static void set(Composer composer, Object value, Function2 setter) {
        if (composer.changed(value)) setter.invoke(composer.openNodes.get(composer.openNodes.size() - 1), value);
    }

    /** Attaches a newly made node to its parent node, or to the composer's top level. */
    public static void commit(Composer composer) {
        if (!composer.inserting) return;
        int n = composer.openNodes.size();
        Object node = composer.openNodes.get(n - 1);
        if (n > 1 && composer.openNodes.get(n - 2) instanceof LayoutNode parent) parent.children.add(node);
        else composer.nodes.add(node);
    }

    /** Emits a leaf layout node carrying modifier. */
    public static void emit(Composer composer, ContextValue modifier) {
        composer.startNode();
        if (composer.inserting) composer.createNode(LayoutNode.Constructor);
        else composer.useNode();
        commit(composer);
        set(composer, modifier, DeleteHelper.setModifier);
        composer.endNode(true);
    }
}
