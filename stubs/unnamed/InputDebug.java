// Stand-in for an input-method debug logger: when enabled, logs the editor info a connection is made for.
package unnamed;

import android.util.Log;
import android.view.inputmethod.EditorInfo;

public final class InputDebug {
    private static final InputDebug INSTANCE = new InputDebug();
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static InputDebug instance() {
        return INSTANCE;
    }

    public void logEditorInfo(EditorInfo info) {
        Log.d("InputDebug", "inputType=" + info.inputType + " imeOptions=" + info.imeOptions + " package=" + info.packageName);
    }
}
