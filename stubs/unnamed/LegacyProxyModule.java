// Stand-in for Expo's legacy-proxy module: registers its call-method body (ModuleCallback case 6), which reaches the host's proxy.
package unnamed;

import com.facebook.react.bridge.ReadableArray;

import expo.modules.kotlin.modules.Module;

public class LegacyProxyModule extends Module {
    @Override
    public ModuleDefinitionData definition() {
        ModuleDefinitionBuilder b = new ModuleDefinitionBuilder();
        b.Name("NativeUnimoduleProxy");
        b.AsyncFunctionWithPromiseComponent("callMethod", new Class[] {String.class, String.class, ReadableArray.class}, new ModuleCallback(6, this));
        return b.build();
    }
}
