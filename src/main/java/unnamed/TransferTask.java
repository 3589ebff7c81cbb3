package unnamed;

import android.content.Context;

import java.io.File;

/**
 * One video compression: the promise it settles, its output file, the video's length in seconds,
 * the app context, whether its upload streams while it is written, and its progress (0 to 1) until
 * it is finished.
 */
public final class TransferTask {
    public final PromiseCallback promise;
    public final File file;
    public final double seconds;
    public final Context context;
    public final boolean streamed;
    public volatile double progress;
    public volatile boolean finished;

    public TransferTask(PromiseCallback promise, File file, double seconds, Context context, boolean streamed) {
        this.promise = promise;
        this.file = file;
        this.seconds = seconds;
        this.context = context;
        this.streamed = streamed;
    }
}
