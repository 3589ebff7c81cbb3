// Stand-in for Expo's reload module: registers its reload body (ModuleCallback case 3), which reaches the current activity.
package unnamed;

import expo.modules.kotlin.modules.Module;

public class ActivityAwareModule extends Module {
    @Override
    public ModuleDefinitionData definition() {
        ModuleDefinitionBuilder b = new ModuleDefinitionBuilder();
        b.Name("ExpoReload");
        b.AsyncFunctionWithPromiseComponent("reloadAppAsync", new Class[] {String.class}, new ModuleCallback(3, this));
        return b.build();
    }
}
