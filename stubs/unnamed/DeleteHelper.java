// Stand-in for EmojiCompat's delete handling: deletes around a collapsed selection in the editable itself, or declines.
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

public final class DeleteHelper {
    // Compose's node setters (ComposeUiNode.Set*): each puts its value on the layout node it is given.
    public static final kotlin.jvm.functions.Function2<Object, Object, Object> setMeasurePolicy = (n, v) -> { ((androidx.compose.ui.node.LayoutNode) n).measurePolicy = v; return kotlin.Unit.INSTANCE; };
    public static final kotlin.jvm.functions.Function2<Object, Object, Object> setLocalMap = (n, v) -> { ((androidx.compose.ui.node.LayoutNode) n).localMap = v; return kotlin.Unit.INSTANCE; };
    public static final kotlin.jvm.functions.Function2<Object, Object, Object> setCompositeKeyHash = (n, v) -> { ((androidx.compose.ui.node.LayoutNode) n).compositeKeyHash = v; return kotlin.Unit.INSTANCE; };
    public static final kotlin.jvm.functions.Function2<Object, Object, Object> setModifier = (n, v) -> { ((androidx.compose.ui.node.LayoutNode) n).modifier = v; return kotlin.Unit.INSTANCE; };

    /**
     * Deletes before and after (chars, or code points when inCodePoints) around the cursor and answers
     * true; answers false, leaving the text alone, for no text, negative lengths or a selected range.
     */
    public static boolean deleteSurrounding(InputConnection connection, Editable editable, int before, int after, boolean inCodePoints) {
        if (editable == null || before < 0 || after < 0) return false;
        int cursor = Selection.getSelectionStart(editable);
        if (cursor < 0 || cursor != Selection.getSelectionEnd(editable)) return false;
        int start = Math.max(0, inCodePoints ? Character.offsetByCodePoints(editable, cursor, -Math.min(before, Character.codePointCount(editable, 0, cursor))) : cursor - before);
        int end = Math.min(editable.length(), inCodePoints ? Character.offsetByCodePoints(editable, cursor, Math.min(after, Character.codePointCount(editable, cursor, editable.length()))) : cursor + after);
        connection.beginBatchEdit();
        editable.delete(start, end);
        connection.endBatchEdit();
        return true;
    }
}
