/*
 * Starts video compression for a React Native call. It reads the source video's size, rotation and
 * duration with MediaMetadataRetriever, rejecting the promise if the source is unreadable or has
 * no dimensions. It then computes an even output size that is never upscaled and a bitrate, picks
 * a random output file in the cache directory, and may start a streaming upload of that file.
 * Finally, it registers a TransferTask under taskId in uploadTasks and posts a CompressionStarter
 * to the main thread, which carries on from there.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public abstract class VideoCompressor {
    /**
     * Maps taskId to its TransferTask. Concurrent access is allowed, and a repeated taskId
     * replaces the earlier task.
     */
    public static final ConcurrentHashMap uploadTasks = new ConcurrentHashMap();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns right after posting the work. The promise is either rejected here or handed to the
     * TransferTask to settle later. Metadata is read on the calling thread.
     */
    public static void compressVideo(ReactApplicationContext context, String taskId, String url, int maxSize, Map options, PromiseCallback promise) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        boolean streaming = false;
        int width;
        int height;
        int rotation;
        long durationMs;
        try {
            if (kotlin.text.StringsKt.startsWith(url, "content://", false) || kotlin.text.StringsKt.startsWith(url, "file://", false)) {
                mediaMetadataRetriever.setDataSource(context, Uri.parse(url));
            } else {
                mediaMetadataRetriever.setDataSource(url);
            }
            // Missing or non-numeric values become 0.
            String widthText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            Integer parsedWidth = widthText != null ? kotlin.text.StringsKt.toIntOrNull(widthText) : null;
            width = parsedWidth != null ? parsedWidth.intValue() : 0;
            String heightText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            Integer parsedHeight = heightText != null ? kotlin.text.StringsKt.toIntOrNull(heightText) : null;
            height = parsedHeight != null ? parsedHeight.intValue() : 0;
            String rotationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            Integer parsedRotation = rotationText != null ? kotlin.text.StringsKt.toIntOrNull(rotationText) : null;
            rotation = parsedRotation != null ? parsedRotation.intValue() : 0;
            String durationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Long parsedDuration = durationText != null ? kotlin.text.StringsKt.toLongOrNull(durationText) : null;
            durationMs = parsedDuration != null ? parsedDuration.longValue() : 0L;
        } catch (Exception e) {
            // Any failure to open the source or read its metadata rejects with E_NO_VIDEO and
            // returns. The finally block still releases the retriever.
            promise.reject("E_NO_VIDEO", "Nel file non c'è un video", e);
            return;
        } finally {
            try {
                // Errors from release are swallowed so they cannot replace the rejection or
                // interrupt the normal path.
                mediaMetadataRetriever.release();
            } catch (Throwable th) {
            }
        }
        // Missing or non-numeric dimensions have already become 0, so they land here and are
        // rejected without a cause.
        if (width <= 0 || height <= 0) {
            promise.reject("E_NO_VIDEO", "Nel file non c'è un video", null);
            return;
        }
        // Scale the longer side down to maxSize, keeping both sides even
        int outWidth = (rotation == 90 || rotation == 270) ? height : width;
        int outHeight = (rotation == 90 || rotation == 270) ? width : height;
        // For a rotation of 90 or 270 the sides swap. For example, a 1920x1080 video at 90 degrees
        // with maxSize 1280 gives a scale of 1280/1920. Width becomes 1080*0.667 = 720 and height
        // becomes 1280. A scale above 1 is capped at 1, so there is no upscaling.
        double scale = (double) maxSize / Math.max(outWidth, outHeight);
        // Halving, truncating and doubling rounds each side down to an even number, so 721 becomes
        // 720, with a floor of 2. A maxSize of 0 or less gives 2x2.
        int scaledWidth = Math.max(2, ((int) ((outWidth * (scale <= 1.0d ? scale : 1.0d)) / 2.0d)) * 2);
        int scaledHeight = Math.max(2, ((int) ((outHeight * (scale <= 1.0d ? scale : 1.0d)) / 2.0d)) * 2);
        Object bitrateValue = options.get("bitrate");
        Number bitrateNumber = bitrateValue instanceof Number ? (Number) bitrateValue : null;
        // A missing or non-numeric bitrate option counts as 0, which triggers the estimate below.
        int bitrate = bitrateNumber != null ? bitrateNumber.intValue() : 0;
        // Estimate a bitrate from the output size when none is given
        if (bitrate <= 0) {
            // The estimate is pixels × 30 × 0.075, clamped to the range 500000 to 4000000. For
            // example, 720x1280 gives 2073600, while 1920x1080 would give 4665600 and is capped to
            // 4000000.
            bitrate = Math.min(4000000, Math.max(500000, (int) ((double) scaledWidth * scaledHeight * 30.0 * 0.075d)));
        }
        // A random UUID in the name keeps concurrent calls from sharing an output file.
        File file = new File(context.getCacheDir(), "video-" + UUID.randomUUID() + ".mp4");
        Object streamValue = options.get("stream");
        Map stream = streamValue instanceof Map ? (Map) streamValue : null;
        if (stream != null) {
            Object partSizeValue = stream.get("partSize");
            Number partSize = partSizeValue instanceof Number ? (Number) partSizeValue : null;
            // Streaming is considered only when partSize is at least 5242880 bytes, which is 5 ×
            // 1024 × 1024. A missing or non-numeric partSize counts as 0 and fails this check.
            if ((partSize != null ? partSize.longValue() : 0L) >= 5242880L) {
                Object partUrlValue = stream.get("partUrl");
                String partUrl = partUrlValue instanceof String ? (String) partUrlValue : null;
                // Start streaming the upload only when the stream options are complete
                if (partUrl != null && kotlin.text.StringsKt.contains(partUrl, "{n}", false) && (stream.get("finishUrl") instanceof String) && (stream.get("finishBody") instanceof String)) {
                    Object result;
                    try {
                        VideoUploader videoUploader = VideoUploader.INSTANCE;
                        Object titleValue = options.get("title");
                        String title = titleValue instanceof String ? (String) titleValue : null;
                        // The title defaults to "SampleApp" when the option is absent or not a
                        // String.
                        videoUploader.uploadStream(context, taskId, file, stream, title == null ? "SampleApp" : title);
                        result = Boolean.TRUE;
                    } catch (Throwable t) {
                        result = new FailureWrapper(t);
                    }
                    // Any throwable from uploadStream is caught and leaves streaming false.
                    // Compression still proceeds either way.
                    streaming = (Boolean) (result instanceof FailureWrapper ? Boolean.FALSE : result);
                }
            }
        }
        // Converts the duration from milliseconds to seconds, so 90500 becomes 90.5.
        // requireNonNull throws NullPointerException if the application context is null.
        TransferTask transferTask = new TransferTask(promise, file, durationMs / 1000.0d, Objects.requireNonNull(context.getApplicationContext()), streaming);
        // The task is put in the map before the post, so it is already present when
        // CompressionStarter runs on the main thread.
        uploadTasks.put(taskId, transferTask);
        mainHandler.post(new CompressionStarter(scaledWidth, scaledHeight, url, context, bitrate, transferTask, file, taskId));
    }
}
