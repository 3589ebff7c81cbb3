/*
 * Robolectric tests for the TableUpBackup module, reached only through a ModuleHost the way the
 * app reaches it. Each call goes through `host.call` and waits on the result with a callback that
 * idles the main looper, so main-thread work the module posts can finish before the value is read.
 * The tests cover three things: the synced key and its copy in shared preferences, network info
 * taken from the connectivity shadow, and the drive-token consent flow answered through
 * `onActivityResult`. One more test checks the error returned when the module has lost its React
 * context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import com.facebook.react.bridge.ReactApplicationContext;
import expo.modules.kotlin.ModuleHost;
import expo.modules.kotlin.events.OnActivityResultPayload;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final ReactApplicationContext context = new ReactApplicationContext(app);
  private final ModuleHost host = new ModuleHost(context);
  /**
   * The module is built per test instance, and `setUp` registers it on `host` so calls by the name
   * "TableUpBackup" reach it.
   */
  private final TableUpBackupModule module = new TableUpBackupModule();

  @Before
  public void setUp() {
    host.register(module);
  }

  /**
   * Waits with a limit of 5000 and idles the main Robolectric looper while waiting, since results
   * that depend on main-thread work would otherwise never arrive.
   */
  private ModuleHost.Result call(String function, Object... args) {
    return host.call("TableUpBackup", function, List.of(args)).await(5000, () -> shadowOf(Looper.getMainLooper()).idle());
  }

  @Test
  public void syncedKeyIsNullUntilStoredThenReadBack() {
    // Nothing has been stored yet in a fresh test, so the read gives null rather than an empty
    // string.
    assertNull(call("getSyncedKey").getValue());
    assertEquals(4, call("setSyncedKey", "AAECAw==").getValue());
    assertEquals("AAECAw==", call("getSyncedKey").getValue());
    // Reads the preferences directly, which proves the key is persisted under this fixed name and
    // not just held in memory.
    assertEquals("AAECAw==", app.getSharedPreferences("block_store", Context.MODE_PRIVATE)
        .getString("com.tavoloaccessibile.app.e2ee-backup-key-v1", null));
  }

  @Test
  public void networkInfoFollowsTheConnectivityShadow() {
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    assertEquals(Map.of("isConnected", true, "type", "wifi"), call("networkInfo").getValue());
    // With no active network the module reports `isConnected` false and type "none".
    shadowOf(cm).setActiveNetworkInfo(null);
    assertEquals(Map.of("isConnected", false, "type", "none"), call("networkInfo").getValue());
  }

  @Test
  public void driveTokenWithoutGrantIsNullUnlessConsentHandsOneBack() {
    // A silent request with no earlier grant answers null.
    assertNull(call("driveToken", false).getValue());

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    context.setCurrentActivity(activity);
    // Not awaited here, because the call stays pending until the consent activity returns a
    // result.
    ModuleHost.Result pending = host.call("TableUpBackup", "driveToken", List.of(true));
    ShadowActivity.IntentForResult consent = null;
    // Polls up to 500 times, idling the looper on each pass, until the module has started the
    // consent activity for a result.
    for (int i = 0; i < 500 && consent == null; i++) {
      pending.await(10, () -> shadowOf(Looper.getMainLooper()).idle());
      consent = shadowOf(activity).getNextStartedActivityForResult();
    }
    Intent answer = new Intent().putExtra("access_token", "granted-by-consent");
    // The result carries the request code the module used, so the module can match it to the
    // pending call.
    host.onActivityResult(activity, new OnActivityResultPayload(consent.requestCode, Activity.RESULT_OK, answer));
    assertEquals("granted-by-consent", pending.await(5000, () -> shadowOf(Looper.getMainLooper()).idle()).getValue());
    // Answering clears the stored pending result, so a later consent starts fresh.
    assertNull(module.pendingResult);
    // The grant is kept: a later silent request answers it.
    assertEquals("granted-by-consent", call("driveToken", false).getValue());
  }

  @Test
  public void noContextThrows() {
    // With the cached React context cleared, the call still returns a result, whose message is "no
    // context".
    module.getAppContext().cachedReactApplicationContext.clear();
    assertEquals("no context", call("getSyncedKey").getMessage());
  }
}
