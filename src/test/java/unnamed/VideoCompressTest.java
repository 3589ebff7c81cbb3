/*
 * Robolectric tests for the compressVideo call of the upload module, sharing the server and
 * helpers of UploadTestBase. Each test writes input bytes into the cache and, for a readable
 * video, registers metadata for its path with the shadow metadata retriever. The tests then check
 * the reported size, duration and bitrate, whether the output was streamed to the server while it
 * was written, and that plain compressions register no upload job. The last test watches the
 * static uploadTasks map to check that a second task under the same id replaces the first.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import expo.modules.kotlin.ModuleHost;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

public class VideoCompressTest extends UploadTestBase {
    private File video(String name, byte[] bytes, String width, String height) throws Exception {
        File file = new File(context.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        if (width != null) {
            // With a width given, the path gets that width and height plus the fixed values 90 and
            // 90500 under numeric retriever keys; without a width it gets no metadata at all.
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), 18, width);
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), 19, height);
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), 24, "90");
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), 9, "90500");
        }
        return file;
    }

    private ModuleHost.Result compress(String taskId, File file, Map<String, Object> options) {
        // Every compression here passes 1280 as its size bound.
        return call("compressVideo", taskId, file.getPath(), 1280, options);
    }

    private boolean registered(String id) {
        // An upload job is registered as <id>.json in the work directory.
        return new File(VideoUploader.getWorkDir(context), id + ".json").exists();
    }

    @Test
    public void compressesToTheChosenSizeAndBitrate() throws Exception {
        byte[] bytes = randomBytes(MIB, 1);
        Map<?, ?> result = (Map<?, ?>) compress("v1", video("a.mp4", bytes, "1920", "1080"), new HashMap<>()).getValue();
        assertEquals(false, result.get("streamed"));
        // 1920 by 1080 fitted to the 1280 bound becomes 1280 by 720, and it is reported here with
        // the sides swapped.
        assertEquals(720, result.get("width"));
        assertEquals(1280, result.get("height"));
        // 90.5 is the registered 90500 divided by 1000.
        assertEquals(90.5, result.get("seconds"));
        // 2073600 = 720 × 1280 × 2.25.
        assertEquals(2073600, result.get("bitrate"));
        assertEquals((double) bytes.length, result.get("size"));
        File output = new File(Uri.parse((String) result.get("uri")).getPath());
        // The output file holds exactly the input bytes.
        assertArrayEquals(bytes, Files.readAllBytes(output.toPath()));
        assertFalse(registered("v1"));
    }

    @Test
    public void streamsTheUploadWhileTheFileIsWritten() throws Exception {
        byte[] bytes = randomBytes(24 * MIB, 2);
        File input = video("b.mp4", bytes, "1280", "720");
        // Each request records whether this seal file existed when it arrived.
        watched = new File(VideoUploader.getWorkDir(context), "v2.sealed");
        // A stream entry holding the upload options turns on streaming during compression.
        Map<String, Object> options = new HashMap<>(Map.of("stream", options(), "title", "Clip"));
        Map<?, ?> result = (Map<?, ?>) compress("v2", input, options).getValue();
        assertEquals(true, result.get("streamed"));
        // A streamed upload reports its state through the job stored under the task id.
        waitFor(() -> "done".equals(VideoUploader.INSTANCE.loadJob(context, "v2").optString("state")), 20000);
        // Parts 2 and up went before the seal file existed, that is while the output was written.
        assertFalse(find("PUT", "/part/2").get(0).watchedExisted());
        // The 24 MiB output is checked as five parts of at most 5 MiB each.
        assertParts(bytes);

        // Parts under 5 MiB, or a part URL without {n}, compress without streaming.
        Map<String, Object> stream = options();
        stream.put("partSize", 4 * MIB);
        // With 4 MiB parts the compression still runs, but its output is not streamed.
        assertEquals(false, ((Map<?, ?>) compress("v3", video("c.mp4", new byte[10], "64", "64"), Map.of("stream", stream)).getValue()).get("streamed"));
        stream = options();
        stream.put("partUrl", url("/part"));
        assertEquals(false, ((Map<?, ?>) compress("v4", video("d.mp4", new byte[10], "64", "64"), Map.of("stream", stream)).getValue()).get("streamed"));
        // Neither fallback registers an upload job.
        assertFalse(registered("v3") || registered("v4"));
    }

    @Test
    public void unreadableOrDimensionlessFilesAreNoVideo() throws Exception {
        File unreadable = video("e.mp4", new byte[10], null, null);
        // The retriever throws for this path, so the file cannot be read.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(unreadable.getPath()), new IllegalArgumentException("bad"));
        Map<String, Object> options = Map.of("stream", options());
        assertEquals("E_NO_VIDEO", compress("v5", unreadable, options).getCode());
        // A file with no width or height metadata fails the same way.
        assertEquals("E_NO_VIDEO", compress("v6", video("f.mp4", new byte[10], null, null), options).getCode());
        // A failed compression leaves no task in uploadTasks and no job.
        assertFalse(VideoCompressor.uploadTasks.containsKey("v5") || VideoCompressor.uploadTasks.containsKey("v6"));
        assertFalse(registered("v5") || registered("v6"));
    }

    @Test
    public void aSecondTaskUnderTheSameIdStopsTheFirstOnesPolling() throws Exception {
        File input = video("g.mp4", randomBytes(5 * MIB, 3), "640", "480");
        // Called without await, so the test can watch the task appear in uploadTasks while it
        // runs.
        host.call("TableUpVoiceRecorder", "compressVideo", List.of("v7", input.getPath(), 1280, Map.of()));
        while (!VideoCompressor.uploadTasks.containsKey("v7")) Thread.sleep(10);
        TransferTask first = (TransferTask) VideoCompressor.uploadTasks.get("v7");
        // Same id and same input: the new task replaces the map entry, and the loop below waits
        // for that.
        host.call("TableUpVoiceRecorder", "compressVideo", List.of("v7", input.getPath(), 1280, Map.of()));
        while (VideoCompressor.uploadTasks.get("v7") == first) Thread.sleep(10);
        TransferTask second = (TransferTask) VideoCompressor.uploadTasks.get("v7");
        while (!first.finished || !second.finished) {
            // Advancing the main looper clock 500 ms at a time lets the delayed callbacks of both
            // tasks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        // Only the second task reports progress; the first one, no longer in the map, stays at 0.
        assertTrue(second.progress > 0);
        assertEquals(0.0, first.progress, 0);
    }
}
