/*
 * Robolectric tests for the speech module registered as "TableUpSpeech". Each test builds a 16-bit
 * stereo WAV in memory or names a content URI, calls transcribe or isAvailable through the module
 * host, and checks the returned map. Every call goes through call, which waits up to ten seconds
 * for the result and idles the main looper so work the module posts there can run. A transcribe
 * result holds an ok flag and then either a text summary or an error of "failed" or "unavailable".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.net.Uri;
import com.facebook.react.bridge.ReactApplicationContext;
import expo.modules.kotlin.ModuleHost;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import android.os.Looper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * JUnit makes a new instance for each test, so every test gets its own host and module, which
   * setUp then registers.
   */
  private final ModuleHost host = new ModuleHost(new ReactApplicationContext(app));
  private final WhisperHost module = new WhisperHost();

  @Before
  public void setUp() {
    host.register(module);
  }

  private Object call(String function, Object... args) {
    return host.call("TableUpSpeech", function, List.of(args))
        .await(10000, () -> shadowOf(Looper.getMainLooper()).idle()).getValue();
  }

  // A 44.1 kHz stereo 16-bit WAV: a tone of the given amplitude.
  static byte[] wav(int samples, int amplitude) {
    // 44 header bytes plus 4 bytes per sample frame (two channels of two bytes each), so 44100
    // samples take 44 + 176400 bytes.
    ByteBuffer b = ByteBuffer.allocate(44 + samples * 4).order(ByteOrder.LITTLE_ENDIAN);
    // The RIFF size counts everything after its own field (36 header bytes plus the data); the fmt
    // chunk declares PCM, 2 channels, 44100 Hz, a byte rate of 176400 and a block align of 4.
    b.put("RIFF".getBytes()).putInt(36 + samples * 4).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
        .putShort((short) 2).putInt(44100).putInt(44100 * 4).putShort((short) 4).putShort((short) 16)
        .put("data".getBytes()).putInt(samples * 4);
    // Writes one short per channel, so samples * 2 values; an amplitude of 0 writes pure silence,
    // which the failure test relies on.
    for (int i = 0; i < samples * 2; i++) {
      b.putShort((short) (amplitude * Math.sin(i / 20.0)));
    }
    return b.array();
  }

  private String file(byte[] bytes) throws Exception {
    return Uri.fromFile(Files.write(File.createTempFile("rec", ".wav").toPath(), bytes).toFile()).toString();
  }

  @Test
  public void isAvailableWhereTheLibraryLoads() {
    assertEquals(true, call("isAvailable"));
  }

  @Test
  public void transcribesAFileInTheLanguagesFirstTwoLetters() throws Exception {
    // The 44100-sample tone lasts 1000 ms; the language tag is cut to its first two letters and
    // lower-cased, so EN-us gives en.
    Map<?, ?> result = (Map<?, ?>) call("transcribe", file(wav(44100, 8000)), "EN-us");
    assertEquals(true, result.get("ok"));
    assertEquals("[en] 1000 ms, 50 voiced frames", result.get("text"));
    // A blank language gives it. 4410 samples give 100 ms, and each expected result in these tests
    // has one voiced frame per 20 ms.
    Map<?, ?> italian = (Map<?, ?>) call("transcribe", file(wav(4410, 8000)), " ");
    assertEquals("[it] 100 ms, 5 voiced frames", italian.get("text"));
    // The cache directory must be empty at the end, so any working copy the module made there has
    // been removed.
    assertEquals(0, app.getCacheDir().list().length);
  }

  @Test
  public void copiesAContentSourceToTheCacheAndRemovesIt() {
    Uri uri = Uri.parse("content://media/recording/1");
    // The shadow resolver returns these 8820-sample WAV bytes when the module opens the content
    // URI.
    shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(wav(8820, 8000)));
    Map<?, ?> result = (Map<?, ?>) call("transcribe", uri.toString(), "it");
    assertEquals("[it] 200 ms, 10 voiced frames", result.get("text"));
    assertEquals(0, app.getCacheDir().list().length);
  }

  @Test
  public void silenceUnreadableAndUndecodableSourcesFail() throws Exception {
    Map<String, Object> failed = Map.of("ok", false, "error", "failed");
    assertEquals(failed, call("transcribe", file(wav(16000, 0)), "it"));
    // No stream is registered for this URI, so opening it fails.
    assertEquals(failed, call("transcribe", "content://media/missing", "it"));
    assertEquals(failed, call("transcribe", file("not audio".getBytes()), "it"));
  }

  @Test
  public void lowRamOrNoContextIsUnavailable() {
    Map<String, Object> unavailable = Map.of("ok", false, "error", "unavailable");
    shadowOf(app.getSystemService(ActivityManager.class)).setIsLowRamDevice(true);
    assertEquals(unavailable, call("transcribe", "file:///x.wav", "it"));
    // Clearing the cached context also leaves transcribe and isAvailable unavailable; the low-RAM
    // flag is still set at this point.
    module.getAppContext().cachedReactApplicationContext.clear();
    assertEquals(unavailable, call("transcribe", "file:///x.wav", "it"));
    assertEquals(false, call("isAvailable"));
  }
}
