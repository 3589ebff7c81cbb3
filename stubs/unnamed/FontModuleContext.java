// Stand-in for expo-font's module base as its render body sees it: a module that reaches the host's context.
package unnamed;

import expo.modules.kotlin.AppContext;

public interface FontModuleContext {
    AppContext getAppContext();
}
