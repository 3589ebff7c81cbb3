// Stand-in for expo-font's utils module: registers its render-to-image body (ModuleCallback case 0) with the host.
package unnamed;

import expo.modules.font.RenderToImageOptions;
import expo.modules.kotlin.modules.Module;

public class FontModule extends Module implements FontModuleContext {
    @Override
    public ModuleDefinitionData definition() {
        ModuleDefinitionBuilder b = new ModuleDefinitionBuilder();
        b.Name("ExpoFontUtils");
        b.AsyncFunctionWithPromiseComponent("renderToImageAsync", new Class[] {String.class, RenderToImageOptions.class}, new ModuleCallback(0, this));
        return b.build();
    }
}
