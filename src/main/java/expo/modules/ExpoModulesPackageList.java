/*
 * Lists the fourteen module classes the host creates through each class's no-argument constructor
 * and registers in list order, so every class here needs such a constructor.
 */
package expo.modules;

import expo.modules.kotlin.modules.Module;
import java.util.Arrays;
import java.util.List;
import unnamed.ActivityAwareModule;
import unnamed.ClipboardModule;
import unnamed.CredentialsModule;
import unnamed.FontModule;
import unnamed.ImagePicker;
import unnamed.LegacyProxyModule;
import unnamed.PlayerEventHandler;
import unnamed.RootHost;
import unnamed.RootViewSettings;
import unnamed.TableUpBackupModule;
import unnamed.TableUpCallsModule;
import unnamed.TableUpNotifyModule;
import unnamed.UploadModule;
import unnamed.WhisperHost;

/** The app's native modules and the library modules it bundles, which the JavaScript host creates and registers by name. */
public final class ExpoModulesPackageList {
  /**
   * The private constructor keeps the class from being instantiated; only the static list is used.
   */
  private ExpoModulesPackageList() {}

  /**
   * The list has a fixed size: set works, but add or remove throws UnsupportedOperationException.
   * A new array is built on each call.
   */
  public static List<Class<? extends Module>> getModulesList() {
    return Arrays.asList(
        TableUpCallsModule.class,
        TableUpNotifyModule.class,
        TableUpBackupModule.class,
        UploadModule.class,
        WhisperHost.class,
        FontModule.class,
        ClipboardModule.class,
        ActivityAwareModule.class,
        LegacyProxyModule.class,
        RootHost.class,
        RootViewSettings.class,
        ImagePicker.class,
        CredentialsModule.class,
        PlayerEventHandler.class);
  }
}
