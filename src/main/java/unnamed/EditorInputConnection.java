/*
 * Wraps an editor's InputConnection so surrounding-text deletions are first tried by DeleteHelper
 * against the TextView's editable text, and reach the wrapped connection only when the helper
 * returns false. The char-count and code-point versions differ only in the boolean passed to the
 * helper.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class EditorInputConnection extends InputConnectionWrapper {

  public final DeleteHelper deleteHelper;
  public final TextView editor;

  public EditorInputConnection(EditorInfo attributes, InputConnection target, TextView editor) {
    // Passing false makes the wrapper non-mutable, so its target can't be replaced later;
    // EditorInfo is used only for debug logging.
    super(target, /* mutable= */ false);
    this.deleteHelper = new DeleteHelper();
    this.editor = editor;
    if (InputDebug.isEnabled()) {
      InputDebug.instance().logEditorInfo(attributes);
    }
  }

  @Override
  public final boolean deleteSurroundingText(int before, int after) {
    Editable editableText = editor.getEditableText();
    return DeleteHelper.deleteSurrounding(this, editableText, before, after, false)
        || super.deleteSurroundingText(before, after);
  }

  @Override
  public final boolean deleteSurroundingTextInCodePoints(int before, int after) {
    Editable editableText = editor.getEditableText();
    return DeleteHelper.deleteSurrounding(this, editableText, before, after, true)
        || super.deleteSurroundingTextInCodePoints(before, after);
  }
}
