// Stand-in for the library's slot layout: a container node holding the themed wrapper, then header, body and footer content in that order.
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.jvm.functions.Function2;

public final class ContentLayout {
    public static void layout(ComposableLambda theme, ContextValue modifier, Function2 header, Function2 body, Function2 footer,
            ContentStyle style, long duration, float scale, long viewport, long startOffset, long endOffset, long padding,
            Composer composer, int changed) {
        composer.startNode();
        if (composer.inserting) composer.createNode(LayoutNode.Constructor);
        else composer.useNode();
        Updater.commit(composer);
        for (Function2 slot : new Function2[]{theme, header, body, footer}) {
            if (slot != null) slot.invoke(composer, 0);
        }
        composer.endNode(true);
    }
}
