// Stand-in for expo-system-ui's older module form: the same preferences and painting, registering ModuleCallback case 7.
package unnamed;

import android.content.SharedPreferences;

public class RootViewSettings extends RootHost {
    public static SharedPreferences prefs(RootViewSettings settings) {
        return preferences(settings);
    }

    @Override
    public ModuleDefinitionData definition() {
        ModuleDefinitionBuilder b = new ModuleDefinitionBuilder();
        b.Name("ExpoRootView");
        b.AsyncFunctionWithPromiseComponent("setBackgroundColorAsync", new Class[] {Integer.class}, new ModuleCallback(7, this));
        return b.build();
    }
}
