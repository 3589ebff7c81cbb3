// Stand-in for the device's video encoder (media3 Transformer) and its progress query: a device codec
// can't run here, so it writes the output from the input's bytes a chunk at a time, at about an
// encoder's pace (so the output grows while it is written), reports the percent done, and tells its
// listener on the main thread when the output is complete or has failed.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class ProgressTracker {
    public interface Listener {
        void onCompleted();

        void onError(Exception error);
    }

    // 2 while encoding (progress available), 0 before and after, as media3's progress states.
    private volatile int status;
    private volatile int percent;

    // Encodes input (a content:// or file:// URI, or a path) into output. The stand-in keeps the
    // input's bytes whatever width, height and bitrate are asked.
    public void start(Context context, String input, File output, int width, int height, int bitrate, Listener listener) {
        status = 2;
        new Thread(() -> {
            Exception error = null;
            try (InputStream in = input.startsWith("content://") || input.startsWith("file://")
                    ? context.getContentResolver().openInputStream(Uri.parse(input)) : new FileInputStream(input);
                 OutputStream out = new FileOutputStream(output)) {
                long total = Math.max(1, in.available());
                long written = 0;
                byte[] buffer = new byte[1 << 20];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                    out.flush();
                    written += read;
                    percent = (int) Math.min(100, written * 100 / total);
                    Thread.sleep(200);
                }
            } catch (Exception e) {
                error = e;
            }
            status = 0;
            Exception failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failure == null) listener.onCompleted(); else listener.onError(failure);
            });
        }).start();
    }

    public int queryStatus(ProgressInfo info) {
        info.percent = percent;
        return status;
    }
}
