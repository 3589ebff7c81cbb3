/*
 * Text rendering to PNG and clipboard reads both go through a ModuleHost. renderToImageAsync draws
 * text in a font family and size into a cache file and reports its size in density-independent
 * units. getStringAsync reads the primary clip as plain text or HTML. Native graphics gives real
 * Paint metrics, so the expected bitmap size can be computed here. The xhdpi qualifier fixes the
 * scale at 2, so size 16 renders at 32 px.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import com.facebook.react.bridge.ReactApplicationContext;
import expo.modules.kotlin.ModuleHost;
import java.io.File;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class LibraryFontClipboardTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final ModuleHost host = new ModuleHost(new ReactApplicationContext(app));
  /**
   * Kept in a field so tests can reach the module's app context.
   */
  private final FontModule font = new FontModule();

  @Before
  public void setUp() {
    host.register(font);
    host.register(new ClipboardModule());
  }

  private ModuleHost.Result call(String module, String fn, long wait, Object... args) {
    // List.of rejects null elements, so no argument passed through here may be null.
    return host.call(module, fn, List.of(args)).await(wait, () -> shadowOf(Looper.getMainLooper()).idle());
  }

  private ModuleHost.Result render(long wait) {
    return call("ExpoFontUtils", "renderToImageAsync", wait, "Ciao", Map.of("fontFamily", "sans-serif", "size", 16));
  }

  @Test
  public void rendersTextToPngInDensityIndependentUnits() throws Exception {
    Map<?, ?> image = (Map<?, ?>) render(5000).getValue();
    File file = new File(Uri.parse((String) image.get("uri")).getPath());
    assertEquals(app.getCacheDir(), file.getParentFile());
    Bitmap png = BitmapFactory.decodeStream(new java.io.FileInputStream(file));
    Paint paint = new Paint();
    paint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    // 16 at scale 2 is 32 px, the text size the module must draw with.
    paint.setTextSize(32);
    Paint.FontMetrics metrics = paint.getFontMetrics();
    assertEquals(2f, image.get("scale"));
    // Width is the ceiling of the measured text width, and height the ceiling of descent minus
    // ascent.
    assertEquals((int) Math.ceil(paint.measureText("Ciao")), png.getWidth());
    assertEquals((int) Math.ceil(metrics.descent - metrics.ascent), png.getHeight());
    // The reported size divides the pixel size by the scale.
    assertEquals(png.getWidth() / 2f, image.get("width"));
    assertEquals(png.getHeight() / 2f, image.get("height"));
  }

  @Test
  public void lostContextReportsWithoutSettling() {
    // Clearing the cached context leaves the module without one: the promise does not settle
    // within 500 ms and a failure is logged under the Failures tag.
    font.getAppContext().cachedReactApplicationContext.clear();
    assertFalse(render(500).isSettled());
    assertTrue(ShadowLog.getLogsForTag("Failures").size() > 0);
  }

  @Test
  public void unwritableCacheRejectsWithSaveError() throws Exception {
    File cache = app.getCacheDir();
    // Replacing the cache directory with a plain file makes saving the image fail with
    // ERR_IMAGE_SAVE and a message that starts with that path.
    kotlin.io.FilesKt.deleteRecursively(cache);
    assertTrue(cache.createNewFile());
    ModuleHost.Result result = render(5000);
    assertEquals("ERR_IMAGE_SAVE", result.getCode());
    assertTrue(result.getMessage().startsWith("Could not save image to '" + cache));
  }

  private Object clipboardText(ClipData clip, String format) {
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    // Null leaves the clipboard as it is; a clipboard never set reads as an empty string.
    if (clip != null) {
      clipboard.setPrimaryClip(clip);
    }
    return call("ExpoClipboard", "getStringAsync", 5000, Map.of("preferredFormat", format)).getValue();
  }

  @Test
  public void readsPrimaryClipAsPlainTextOrHtml() {
    assertEquals("", clipboardText(null, "plainText"));
    assertEquals("ciao", clipboardText(ClipData.newPlainText("l", "ciao"), "plainText"));
    ClipData.Item item = new ClipData.Item("forte", "<b>forte</b>");
    // With the item's plain text cleared, the plain-text read must derive forte from the HTML.
    ReflectionHelpers.setField(item, "mText", null);
    ClipData html = new ClipData("l", new String[] {"text/html"}, item);
    assertEquals("forte", clipboardText(html, "plainText"));
    // The html format returns the markup unchanged.
    assertEquals("<b>forte</b>", clipboardText(html, "html"));
  }
}
