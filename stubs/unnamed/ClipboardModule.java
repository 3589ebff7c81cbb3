// Stand-in for expo-clipboard's module: reaches the system clipboard and registers its get-string body (ModuleCallback case 2).
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.clipboard.GetStringOptions;
import expo.modules.kotlin.modules.Module;

/**
 * Reads the primary clip through the React context's clipboard service and registers only
 * getStringAsync, whose body is ModuleCallback case 2.
 */
public class ClipboardModule extends Module {
    public ReactApplicationContext getReactContext() {
        return getAppContext().cachedReactApplicationContext.get();
    }

    public ClipData getClipData() {
        return ((ClipboardManager) getReactContext().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
    }

    public static ClipData.Item getPrimaryItem(ClipboardModule module, ClipData clip) {
        return clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0) : null;
    }

    @Override
    public ModuleDefinitionData definition() {
        ModuleDefinitionBuilder b = new ModuleDefinitionBuilder();
        b.Name("ExpoClipboard");
        b.AsyncFunctionWithPromiseComponent("getStringAsync", new Class[] {GetStringOptions.class}, new ModuleCallback(2, this));
        return b.build();
    }
}
