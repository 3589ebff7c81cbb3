package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Posted to the main thread: runs the encoder at the chosen size and bitrate into the output file
 * and polls its progress into the task (DeferredTask kind 1). At the end it settles the promise
 * with the output's description; a streamed task first writes "<taskId>.sealed" with the final
 * size, which ends the upload's streaming.
 */
public final class CompressionStarter implements Runnable, ProgressTracker.Listener {
    private final int width;
    private final int height;
    private final String url;
    private final ReactApplicationContext context;
    private final int bitrate;
    private final TransferTask task;
    private final File output;
    private final String taskId;

    public CompressionStarter(int width, int height, String url, ReactApplicationContext context, int bitrate, TransferTask task, File output, String taskId) {
        this.width = width;
        this.height = height;
        this.url = url;
        this.context = context;
        this.bitrate = bitrate;
        this.task = task;
        this.output = output;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        ProgressTracker encoder = new ProgressTracker();
        encoder.start(context, url, output, width, height, bitrate, this);
        VideoCompressor.mainHandler.post(new DeferredTask(task, taskId, 1, encoder, new ProgressInfo()));
    }

    @Override
    public void onCompleted() {
        task.finished = true;
        long size = output.length();
        if (task.streamed) {
            FilesKt.writeText(new File(VideoUploader.getWorkDir(task.context), taskId + ".sealed"), String.valueOf(size), Charsets.UTF_8);
        }
        new MediaInfoFunction(task.streamed, output, size, width, height, task, bitrate).invoke(task.promise);
    }

    @Override
    public void onError(Exception error) {
        task.finished = true;
        // A streamed upload is left to its worker, which fails it ("compressione") once the file stops growing.
        task.promise.reject("E_COMPRESS", "Compressione non riuscita", error);
    }
}
