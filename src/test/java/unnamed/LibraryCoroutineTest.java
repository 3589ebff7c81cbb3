/*
 * Coroutine-backed module functions are called through ModuleHost with no arguments, and their
 * resolved values are read back. A pending image pick is turned into media entries once. Saved
 * credentials are read from the current activity's preferences. The runner and provider modules
 * invoke the functions they were built with.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import com.facebook.react.bridge.ReactApplicationContext;
import expo.modules.imagepicker.ImagePickerOptions;
import expo.modules.kotlin.ModuleHost;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryCoroutineTest {
  private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
  private final ModuleHost host = new ModuleHost(context);

  private Object call(String module, String fn) {
    // Waits up to five seconds, idling the main looper so posted work runs, and keeps only the
    // resolved value.
    return host.call(module, fn, List.of()).await(5000, () -> shadowOf(Looper.getMainLooper()).idle()).getValue();
  }

  @Test
  public void pendingPickIsAnsweredOnce() throws Exception {
    ImagePicker picker = new ImagePicker();
    host.register(picker);
    // The file's three bytes, abc, are what the expected base64 string YWJj encodes.
    File photo = new File(context.getCacheDir(), "photo.jpg");
    Files.write(photo.toPath(), "abc".getBytes());
    picker.setPendingPick(new PendingPick(List.of(Uri.fromFile(photo)), new ImagePickerOptions(true)));
    Map<?, ?> media = (Map<?, ?>) ((List<?>) call("ExponentImagePicker", "getPendingResultAsync")).get(0);
    assertEquals(Uri.fromFile(photo).toString(), media.get("uri"));
    assertEquals("YWJj", media.get("base64"));
    // The pending pick is consumed by the first call, so a second call answers null.
    assertNull(call("ExponentImagePicker", "getPendingResultAsync"));
  }

  @Test
  public void savedPasswordIsTheOnlyCredentialAnswered() {
    host.register(new CredentialsModule());
    // With no current activity there are no preferences to read, so the call answers null.
    assertNull(call("Credentials", "getCredentialsAsync"));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    context.setCurrentActivity(activity);
    // An activity without saved credentials also answers null.
    assertNull(call("Credentials", "getCredentialsAsync"));
    SharedPreferences saved = activity.getSharedPreferences("saved_credentials", Context.MODE_PRIVATE);
    // A saved entry of SavedPassword.TYPE maps data.id and data.password to user and password.
    saved.edit().putString("type", SavedPassword.TYPE).putString("data.id", "ana").putString("data.password", "segreta").commit();
    assertEquals(Map.of("user", "ana", "password", "segreta"), call("Credentials", "getCredentialsAsync"));
    // An entry of any other type answers null even though preferences are present.
    saved.edit().clear().putString("type", "com.example.TOKEN").commit();
    assertNull(call("Credentials", "getCredentialsAsync"));
  }

  @Test
  public void runnerAndProviderRunTheirCall() {
    boolean[] ran = new boolean[1];
    // reloadAsync runs the given function; executeAsync resolves with what the provider's function
    // returns.
    host.register(new BackupRunner(() -> {
      ran[0] = true;
      return Unit.INSTANCE;
    }));
    host.register(new ProviderCall(() -> "fatto"));
    call("BackupRunner", "reloadAsync");
    assertTrue(ran[0]);
    assertEquals("fatto", call("ProviderCall", "executeAsync"));
  }
}
