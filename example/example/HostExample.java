package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;
import com.facebook.react.bridge.ReactApplicationContext;
import expo.modules.ExpoModulesPackageList;
import expo.modules.kotlin.ModuleHost;
import expo.modules.kotlin.modules.Module;
import java.util.List;
import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Does the JavaScript host's part on a Robolectric device: creates and registers the app's modules,
 * calls -Dmodule's -Dfunction with the JSON array -Dargs (or each call of -Dcalls in order), and prints
 * each result, or the rejection's code and message, and each event a module sends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured and drawn as on a device (renderToImageAsync)
public class HostExample {
  @Test
  public void run() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ReactApplicationContext context = new ReactApplicationContext(app);
    context.setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
    // The app's start: WorkManager with an executor that runs work as soon as it is enqueued.
    WorkManagerTestInitHelper.initializeTestWorkManager(app,
        new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    ModuleHost host = new ModuleHost(context);
    host.setEventListener((name, body) -> {
      System.out.println(name + " " + JSONObject.wrap(body));
      return Unit.INSTANCE;
    });
    for (Class<? extends Module> type : ExpoModulesPackageList.getModulesList()) {
      // JavaScript listens to every module's events from the start.
      host.startObserving(host.register(type.getDeclaredConstructor().newInstance()));
    }
    // -Dcalls: several [module, function, args] calls in order on the same device; else the one -Dmodule call.
    String one = "[[" + JSONObject.quote(System.getProperty("module")) + "," + JSONObject.quote(System.getProperty("function"))
        + "," + System.getProperty("args", "[]") + "]]";
    JSONArray calls = new JSONArray(System.getProperty("calls", one));
    for (int i = 0; i < calls.length(); i++) {
      List<?> call = (List<?>) ModuleHost.fromJson(calls.getJSONArray(i));
      ModuleHost.Result result = host.call((String) call.get(0), (String) call.get(1), (List<?>) call.get(2))
          .await(Long.getLong("timeout", 60000), () -> shadowOf(Looper.getMainLooper()).idle());
      if (result.getCode() != null) {
        System.out.println("rejected " + result.getCode() + ": " + result.getMessage());
      } else if (!result.isSettled()) {
        System.out.println("not settled");
      } else {
        Object value = result.getValue();
        System.out.println(value instanceof String ? value : JSONObject.wrap(value));
      }
    }
  }
}
