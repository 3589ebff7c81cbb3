/*
 * Module functions are reached through a ModuleHost over a Robolectric ReactApplicationContext:
 * call finds a registered module function by name and runs it with the arguments. It then waits
 * for the promise while idling the main looper, so work posted to the UI thread can run. Modules
 * that need an activity read the context's current one, which show both builds and installs.
 * Results are read back as the promise's value or as its error code and message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.SoundEffectConstants;
import androidx.compose.ui.platform.AndroidComposeView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import expo.modules.adapters.react.NativeModulesProxy;
import expo.modules.kotlin.ModuleHost;
import expo.modules.kotlin.jni.PromiseImpl;
import expo.modules.video.player.VideoPlayer;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryActivityTest {
  /**
   * Created per test instance, so each test registers its own modules on a fresh host.
   */
  private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
  private final ModuleHost host = new ModuleHost(context);

  private ModuleHost.Result call(String module, String fn, long wait, Object... args) {
    // Idling the main looper inside await lets main-thread posts run; without it, a call that hops
    // to the UI thread would not settle within wait ms.
    return host.call(module, fn, Arrays.asList(args)).await(wait, () -> shadowOf(Looper.getMainLooper()).idle());
  }

  private <T extends Activity> T show(Class<T> type) {
    // setup takes the activity through its launch lifecycle, so its window and decor view exist
    // before modules touch them.
    T activity = Robolectric.buildActivity(type).setup().get();
    context.setCurrentActivity(activity);
    return activity;
  }

  @Test
  public void reloadClearsOnlyReactHostDelegate() {
    host.register(new ActivityAwareModule());
    show(Activity.class);
    // With a plain Activity current, the reload resolves without an error code.
    assertNull(call("ExpoReload", "reloadAppAsync", 2000, "test").getCode());
    ReactHostActivity activity = show(ReactHostActivity.class);
    call("ExpoReload", "reloadAppAsync", 2000, "test");
    // With a ReactHostActivity current, the reload clears the root view held by its react
    // delegate.
    assertNull(activity.delegate.getReactDelegate().reactRootView);
  }

  /**
   * A legacy module the proxy finds by name; greet resolves its promise with the greeting.
   */
  public static class Greeter {
    public void greet(String name, PromiseCallback promise) {
      promise.resolve("Ciao " + name);
    }
  }

  @Test
  public void legacyProxyCallsMethodOrFailsWithoutHolder() {
    LegacyProxyModule module = new LegacyProxyModule();
    host.register(module);
    ReadableArray args = () -> new ArrayList<>(List.of("Ana"));
    // Before any proxy holder is set, callMethod rejects with ERR_UNEXPECTED.
    ModuleHost.Result lost = call("NativeUnimoduleProxy", "callMethod", 5000, "Greeter", "greet", List.of("Ana"));
    assertEquals("ERR_UNEXPECTED", lost.getCode());
    assertEquals("The legacy modules proxy holder has been lost", lost.getMessage());
    NativeModulesProxy proxy = new NativeModulesProxy(Map.of("Greeter", new Greeter()));
    // With the holder set, callMethod finds Greeter by name and calls greet with the argument
    // list.
    module.getAppContext().legacyModulesProxyHolder = new SoftReference<>(proxy);
    assertEquals("Ciao Ana", call("NativeUnimoduleProxy", "callMethod", 5000, "Greeter", "greet", List.of("Ana")).getValue());
    Object[] got = new Object[1];
    // Case 6 of ModuleCallback reaches the same call directly, taking module name, method name and
    // a ReadableArray, and resolving through the given PromiseImpl.
    new ModuleCallback(6, module).invoke(new Object[] {"Greeter", "greet", args}, new PromiseImpl(v -> got[0] = v, null));
    assertEquals("Ciao Ana", got[0]);
  }

  private int decorColor(Activity activity) {
    // Assumes the decor background is a ColorDrawable; any other drawable fails with
    // ClassCastException.
    return ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
  }

  @Test
  public void rootBackgroundIsStoredPaintedAndRead() {
    RootHost systemUi = new RootHost();
    host.register(systemUi);
    host.register(new RootViewSettings());
    Activity activity = show(Activity.class);
    // The root view module paints the decor view and keeps the color under expoRootBackgroundColor
    // in RootHost's preferences.
    call("ExpoRootView", "setBackgroundColorAsync", 2000, 0xFF3366CC);
    assertEquals(0xFF3366CC, decorColor(activity));
    assertEquals(0xFF3366CC, RootHost.preferences(systemUi).getInt("expoRootBackgroundColor", 0));
    call("ExpoSystemUI", "setBackgroundColorAsync", 5000, 0xFF112233);
    // The color is read back as #RRGGBB, without its alpha byte.
    assertEquals("#112233", call("ExpoSystemUI", "getBackgroundColorAsync", 5000).getValue());
    // Null removes the stored key and paints the default for the theme, white here.
    call("ExpoSystemUI", "setBackgroundColorAsync", 5000, (Object) null);
    assertFalse(RootHost.preferences(systemUi).contains("expoRootBackgroundColor"));
    assertEquals(0xFFFFFFFF, decorColor(activity));
    try {
      // With mode 2 the null default becomes black; the finally block restores -1 so no later test
      // sees the changed static.
      SystemTheme.mode = 2;
      call("ExpoSystemUI", "setBackgroundColorAsync", 5000, (Object) null);
      assertEquals(0xFF000000, decorColor(activity));
    } finally {
      SystemTheme.mode = -1;
    }
    // When the decor background is not a solid color, the getter resolves with null.
    activity.getWindow().getDecorView().setBackground(new GradientDrawable());
    assertNull(call("ExpoSystemUI", "getBackgroundColorAsync", 5000).getValue());
  }

  @Test
  public void focusMovePlaysSoundForDirectionsThatHaveOne() {
    List<Integer> played = new ArrayList<>();
    AndroidComposeView view = new AndroidComposeView(context) {
      @Override
      public void playSoundEffect(int sound) {
        played.add(sound);
      }
    };
    // Of the three requests, only the first two play a sound: the first gives NAVIGATION_LEFT and
    // the second, with the flag true, gives NAVIGATION_REPEAT_DOWN.
    ModuleCallback focus = new ModuleCallback(1, view);
    focus.invoke(new FocusRequest(3), false);
    focus.invoke(new FocusRequest(6), true);
    focus.invoke(new FocusRequest(7), false);
    assertEquals(List.of(SoundEffectConstants.NAVIGATION_LEFT, SoundEffectConstants.NAVIGATION_REPEAT_DOWN), played);
  }

  @Test
  public void replaceHandsPlayerAndSourceToHandler() {
    host.register(new PlayerEventHandler());
    VideoPlayer player = new VideoPlayer(null);
    // The handler parses the string source into a Uri and stores it on the player's source.
    call("ExpoVideo", "replaceAsync", 5000, player, "file:///video.mp4");
    assertEquals(Uri.parse("file:///video.mp4"), player.source.uri);
  }
}
