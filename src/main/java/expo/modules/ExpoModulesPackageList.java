package expo.modules;

import expo.modules.kotlin.modules.Module;
import java.util.Arrays;
import java.util.List;
import unnamed.TableUpBackupModule;
import unnamed.TableUpCallsModule;
import unnamed.TableUpNotifyModule;
import unnamed.UploadModule;
import unnamed.WhisperHost;

/** The app's native modules, which the JavaScript host creates and registers by name. */
public final class ExpoModulesPackageList {
  private ExpoModulesPackageList() {}

  public static List<Class<? extends Module>> getModulesList() {
    return Arrays.asList(
        TableUpCallsModule.class,
        TableUpNotifyModule.class,
        TableUpBackupModule.class,
        UploadModule.class,
        WhisperHost.class);
  }
}
