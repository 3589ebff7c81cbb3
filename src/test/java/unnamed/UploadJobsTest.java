package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.UploadTestServer.MIB;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;
import com.facebook.react.bridge.ReactApplicationContext;
import expo.modules.kotlin.ModuleHost;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadJobsTest {
    private Context context;
    private ModuleHost host;
    private UploadTestServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        host = new ModuleHost(new ReactApplicationContext(context));
        host.register(new UploadModule());
        server = new UploadTestServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private ModuleHost.Result call(String fn, Object... args) {
        return host.call("TableUpVoiceRecorder", fn, List.of(args)).await(10000, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    private Map<String, Object> start(String id, byte[] bytes) throws Exception {
        File file = new File(context.getCacheDir(), id + "-picked.mp4");
        Files.write(file.toPath(), bytes);
        Map<String, Object> options = server.options();
        options.put("id", id);
        options.put("fileUri", Uri.fromFile(file).toString());
        options.put("title", "Video");
        return options;
    }

    private Map<?, ?> statusWhen(String id, String state) throws Exception {
        UploadTestServer.waitFor(() -> state.equals(((Map<?, ?>) call("getUploadStatus", id).getValue()).get("state")), 20000);
        return (Map<?, ?>) call("getUploadStatus", id).getValue();
    }

    @Test
    public void startSealsUploadsThePartsAndFinishes() throws Exception {
        byte[] bytes = UploadTestServer.randomBytes(12 * MIB, 1);
        assertNull(call("startUpload", start("j1", bytes)).getCode());
        Map<?, ?> status = statusWhen("j1", "done");
        assertEquals("m1", status.get("messageId"));
        assertEquals((long) bytes.length, status.get("total"));
        assertEquals((long) bytes.length, status.get("sent"));

        List<UploadTestServer.Request> posts = server.find("POST", "/finish");
        assertEquals(2, posts.size());
        JSONObject seal = new JSONObject(posts.get(0).text());
        assertEquals("seal", seal.getString("action"));
        assertEquals(7, seal.getInt("chat"));
        JSONArray hashes = seal.getJSONArray("parts");
        assertEquals(3, hashes.length());
        for (int n = 1; n <= 3; n++) {
            int from = (n - 1) * 5 * MIB, to = Math.min(bytes.length, n * 5 * MIB);
            assertEquals(UploadTestServer.sha256(bytes, from, to), hashes.getString(n - 1));
            List<UploadTestServer.Request> puts = server.find("PUT", "/part/" + n);
            assertEquals(1, puts.size());
            assertEquals(UploadTestServer.sha256(bytes, from, to), UploadTestServer.sha256(puts.get(0).body, 0, puts.get(0).body.length));
        }
        assertEquals("{\"chat\":7}", posts.get(1).text());
        assertSame(posts.get(1), server.requests.get(server.requests.size() - 1));
        assertFalse(new File(VideoUploader.getWorkDir(context), "j1.src").exists());
        // The work ran in the foreground.
        assertEquals("ACTION_START_FOREGROUND", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
    }

    @Test
    public void secondStartRunsTheSameJob() throws Exception {
        assertNull(call("enqueueUpload", start("j2", UploadTestServer.randomBytes(MIB, 2))).getCode());
        assertEquals("m1", statusWhen("j2", "done").get("messageId"));
        assertEquals(2, server.find("POST", "/finish").size());
    }

    @Test
    public void failuresEndTheJobWithTheirReason() throws Exception {
        server.partStatus = 404;
        call("startUpload", start("expired", UploadTestServer.randomBytes(MIB, 3)));
        assertEquals("scaduto", statusWhen("expired", "failed").get("error"));

        server.partStatus = 200;
        server.finishStatus = 400;
        call("startUpload", start("refused", UploadTestServer.randomBytes(MIB, 4)));
        assertEquals("server 400", statusWhen("refused", "failed").get("error"));

        // A 5xx is retried: the ninth run (attempt count 8) fails.
        server.partStatus = 503;
        int before = server.find("PUT", "/part/1").size();
        call("startUpload", start("busy", UploadTestServer.randomBytes(MIB, 5)));
        UploadTestServer.waitFor(() -> {
            WorkInfo info = info("busy");
            // The test scheduler holds a retry until its backoff is declared over.
            if (info.getState() == WorkInfo.State.ENQUEUED) WorkManagerTestInitHelper.getTestDriver(context).setInitialDelayMet(info.getId());
            return info.getState() == WorkInfo.State.FAILED;
        }, 30000);
        assertEquals("server 503", statusWhen("busy", "failed").get("error"));
        assertEquals(before + 9, server.find("PUT", "/part/1").size());
    }

    @Test
    public void streamingSendsGrownPartsResendsChangedOnesAndSeals() throws Exception {
        File file = new File(context.getCacheDir(), "stream.mp4");
        byte[] bytes = UploadTestServer.randomBytes(15 * MIB, 6);
        Files.write(file.toPath(), java.util.Arrays.copyOf(bytes, 12 * MIB));
        VideoUploader.uploadStream(context, "s1", file, server.options(), "Video");
        assertEquals("streaming", ((Map<?, ?>) call("getUploadStatus", "s1").getValue()).get("state"));
        // Part 2 goes once the file reaches 12 MiB; nothing else goes before the seal.
        UploadTestServer.waitFor(() -> server.find("PUT", "/part/2").size() == 1, 10000);
        bytes[6 * MIB] ^= 1;
        Files.write(file.toPath(), bytes);
        Files.writeString(new File(VideoUploader.getWorkDir(context), "s1.sealed").toPath(), String.valueOf(bytes.length));

        statusWhen("s1", "done");
        JSONArray hashes = new JSONObject(server.find("POST", "/finish").get(0).text()).getJSONArray("parts");
        for (int n = 1; n <= 3; n++) {
            int from = (n - 1) * 5 * MIB, to = Math.min(bytes.length, n * 5 * MIB);
            assertEquals(UploadTestServer.sha256(bytes, from, to), hashes.getString(n - 1));
            List<UploadTestServer.Request> puts = server.find("PUT", "/part/" + n);
            byte[] last = puts.get(puts.size() - 1).body;
            assertEquals(UploadTestServer.sha256(bytes, from, to), UploadTestServer.sha256(last, 0, last.length));
        }
        assertEquals(2, server.find("PUT", "/part/2").size());
    }

    @Test
    public void statusCancelAndList() throws Exception {
        assertEquals(Map.of("state", "unknown"), call("getUploadStatus", "nope").getValue());
        assertEquals(List.of(), call("listUploads").getValue());

        // A streaming job whose file never grows keeps its work running until cancelled.
        VideoUploader.uploadStream(context, "c1", new File(context.getCacheDir(), "none.mp4"), server.options(), "Video");
        UploadTestServer.waitFor(() -> info("c1").getState() == WorkInfo.State.RUNNING, 5000);
        assertEquals(List.of("c1"), call("listUploads").getValue());
        assertNull(call("cancelUpload", "c1").getCode());
        assertEquals(WorkInfo.State.CANCELLED, info("c1").getState());
    }

    private WorkInfo info(String id) {
        try {
            return WorkManager.getInstance(context).getWorkInfosForUniqueWork(id).get().get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void badArgumentsAreRefused() throws Exception {
        Map<String, Object> options = start("x", new byte[10]);
        options.remove("id");
        assertEquals("Missing argument: id", call("startUpload", options).getMessage());
        options.put("id", "x");
        options.remove("fileUri");
        assertEquals("Missing argument: fileUri", call("enqueueUpload", options).getMessage());
        options = start("../x", new byte[10]);
        assertEquals("Invalid upload id: ../x", call("enqueueUpload", options).getMessage());
        assertEquals("Invalid upload id: ../x", call("startUpload", options).getMessage());
        assertEquals(List.of(), call("listUploads").getValue());
    }
}
