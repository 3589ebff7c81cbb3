/*
 * Two actions over an on-device Whisper model, selected by classId. Id 0 transcribes an audio URI
 * and returns a map that holds either ok=true with text, or ok=false with error "unavailable" or
 * "failed". Any other id reports whether transcription can run at all. Both actions share the
 * static WhisperBridge.libraryLoaded flag, which is set only after a successful loadLibrary, so a
 * failed load is tried again on the next call.
 */
package unnamed;

import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.tableupspeech.WhisperBridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class WhisperTranscribeFunction implements Function1 {
   public final int classId;
   public final WhisperHost host;

   public WhisperTranscribeFunction(WhisperHost host, int classId) {
      this.classId = classId;
      this.host = host;
   }

   @Override
   public final Object invoke(Object args) {
      switch (this.classId) {
         case 0: {
            // values[0] is the audio URI and values[1] is the language, and both must be Strings
            // or the casts throw. The getClass call throws NullPointerException for a null array.
            Object[] values = (Object[])args;
            WhisperBridge bridge = WhisperBridge.INSTANCE;
            values.getClass();
            Object first = values[0];
            String language = (String)values[1];
            String uri = (String)first;
            WhisperHost host = this.host;
            ReactApplicationContext context = host.getAppContext().reactContextHolder.currentContext();
            Map map;
            // "unavailable" covers a missing context, an unsupported host, a native library that
            // fails to load, and a model that cannot be prepared.
            if (context == null) {
               return MapsKt.mapOf(new Pair[]{new Pair<>("ok", Boolean.FALSE), new Pair<>("error", "unavailable")});
            }

            boolean ready = WhisperHost.isSupported(host, context);
            if (ready && !WhisperBridge.libraryLoaded) {
               try {
                  System.loadLibrary("tableup_whisper");
                  WhisperBridge.libraryLoaded = true;
               } catch (UnsatisfiedLinkError e) {
                  ready = false;
               }
            }

            if (!ready) {
               return MapsKt.mapOf(new Pair[]{new Pair<>("ok", Boolean.FALSE), new Pair<>("error", "unavailable")});
            }

            File whisperDir = new File(context.getFilesDir(), "whisper");
            if (!whisperDir.exists()) {
               whisperDir.mkdirs();
            }

            File model = new File(whisperDir, "ggml-base-q8_0.bin");
            // Copies the bundled model out of the assets when it is missing or truncated.
            if (!model.isFile() || model.length() <= 1000000L) {
               boolean modelReady;
               try {
                  InputStream input = context.getAssets().open("whisper/ggml-base-q8_0.bin");
                  try {
                     FileOutputStream output = new FileOutputStream(model);
                     try {
                        // Each stream is closed exactly once. On failure closeFinally closes it
                        // and the error is rethrown, and on success the explicit close runs.
                        ByteStreamsKt.copyTo(input, output, 8192);
                     } catch (Throwable failure) {
                        CloseableKt.closeFinally(output, failure);
                        throw failure;
                     }

                     output.close();
                  } catch (Throwable failure) {
                     CloseableKt.closeFinally(input, failure);
                     throw failure;
                  }

                  input.close();
                  // The copy must exceed 1,000,000 bytes to count as ready. For example, a 500 KB
                  // result leaves model null.
                  modelReady = model.isFile() && model.length() > 1000000L;
               } catch (Throwable failure) {
                  // Any failure during the copy removes the partial model file, so the next call
                  // copies it again from the assets.
                  model.delete();
                  modelReady = false;
               }

               if (!modelReady) {
                  model = null;
               }
            }

            if (model == null) {
               return MapsKt.mapOf(new Pair[]{new Pair<>("ok", Boolean.FALSE), new Pair<>("error", "unavailable")});
            }

            String path;
            if (StringsKt.startsWith(uri, "file://", false)) {
               path = Uri.parse(uri).getPath();
               if (path == null) {
                  path = StringsKt.removePrefix(uri, "file://");
               }
            } else {
               path = uri;
            }

            File source = new File(path);
            // Sources that are not plain files are copied from the content resolver into the cache.
            if (!source.isFile()) {
               File copy = null;
               try {
                  InputStream input = context.getContentResolver().openInputStream(Uri.parse(uri));
                  if (input != null) {
                     File target;
                     try {
                        // The timestamp name gives each copy its own file, and the cleanup below
                        // recognises it by the "whisper-src-" prefix.
                        target = new File(context.getCacheDir(), "whisper-src-" + System.currentTimeMillis());
                        FileOutputStream output = new FileOutputStream(target);
                        try {
                           ByteStreamsKt.copyTo(input, output, 8192);
                        } catch (Throwable failure) {
                           CloseableKt.closeFinally(output, failure);
                           throw failure;
                        }

                        output.close();
                     } catch (Throwable failure) {
                        CloseableKt.closeFinally(input, failure);
                        throw failure;
                     }

                     input.close();
                     copy = target;
                  }
               } catch (Throwable failure) {
                  // An unreadable source is reported as a failure below.
               }

               // If the resolver gave no stream or the copy failed, source becomes null and the
               // call reports "failed".
               source = copy;
            }

            if (source == null) {
               return MapsKt.mapOf(new Pair[]{new Pair<>("ok", Boolean.FALSE), new Pair<>("error", "failed")});
            }

            File wav = new File(context.getCacheDir(), "whisper-" + System.currentTimeMillis() + ".wav");
            try {
               AudioDecoder.toWav(wav, source.getAbsolutePath());
               // Only the first two characters are used, lowercased, so "EN-us" becomes "en". A
               // blank code falls back to "it".
               String code = StringsKt.take(language, 2).toLowerCase(Locale.ROOT);
               String lang = StringsKt.isBlank(code) ? "it" : code;
               String text = bridge.transcribe(model.getAbsolutePath(), wav.getAbsolutePath(), lang);
               String trimmed;
               if (text != null) {
                  trimmed = StringsKt.trim((CharSequence) text).toString();
               } else {
                  trimmed = null;
               }

               // A null or whitespace-only transcript is reported as "failed", never as ok with
               // empty text.
               if (trimmed == null) {
                  trimmed = "";
               }

               if (trimmed.length() == 0) {
                  map = MapsKt.mapOf(new Pair[]{new Pair<>("ok", Boolean.FALSE), new Pair<>("error", "failed")});
               } else {
                  map = MapsKt.mapOf(new Pair[]{new Pair<>("ok", Boolean.TRUE), new Pair<>("text", trimmed)});
               }
            } catch (Throwable failure) {
               // Any error from decoding to WAV or from transcription becomes "failed" instead of
               // propagating.
               map = MapsKt.mapOf(new Pair[]{new Pair<>("ok", Boolean.FALSE), new Pair<>("error", "failed")});
            } finally {
               // The temporary wav and any source copied into the cache are always removed.
               wav.delete();
               String sourcePath = source.getAbsolutePath();
               String cachePath = context.getCacheDir().getAbsolutePath();
               // Both checks must hold, so a caller's file outside the cache directory is not
               // deleted.
               if (StringsKt.startsWith(sourcePath, cachePath, false)
                  && StringsKt.startsWith(source.getName(), "whisper-src-", false)) {
                  source.delete();
               }
            }

            return map;
         }
         default: {
            ((Object[])args).getClass();
            WhisperHost host = this.host;
            ReactApplicationContext context = host.getAppContext().reactContextHolder.currentContext();
            Boolean available;
            if (context == null) {
               available = Boolean.FALSE;
            } else {
               boolean loaded = false;
               if (WhisperHost.isSupported(host, context)) {
                  if (!WhisperBridge.libraryLoaded) {
                     try {
                        System.loadLibrary("tableup_whisper");
                        WhisperBridge.libraryLoaded = true;
                        loaded = true;
                     } catch (UnsatisfiedLinkError e) {
                        // The native library is unavailable on this device.
                     }
                  } else {
                     loaded = true;
                  }
               }

               available = loaded;
            }

            return available;
         }
      }
   }
}
