// Stand-in for expo-system-ui's module: keeps the root background colour in preferences, paints it on the window and registers RootBackgroundLambda 0 and 1.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import expo.modules.kotlin.modules.Module;

public class RootHost extends Module {
    public static SharedPreferences preferences(RootHost host) {
        return host.getAppContext().reactContextHolder.currentContext().getSharedPreferences("expo_ui_preferences", Context.MODE_PRIVATE);
    }

    public static void applyBackground(RootHost host, int color) {
        Activity activity = host.getAppContext().getThrowingActivity();
        activity.runOnUiThread(() -> activity.getWindow().getDecorView().setBackgroundColor(color));
    }

    @Override
    public ModuleDefinitionData definition() {
        ModuleDefinitionBuilder b = new ModuleDefinitionBuilder();
        b.Name("ExpoSystemUI");
        b.AsyncFunctionComponent("setBackgroundColorAsync", new Class[] {Integer.class}, new RootBackgroundLambda(this, 0));
        b.AsyncFunctionComponent("getBackgroundColorAsync", new Class[0], new RootBackgroundLambda(this, 1));
        return b.build();
    }
}
