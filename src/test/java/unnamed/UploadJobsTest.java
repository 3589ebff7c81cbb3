/*
 * Robolectric tests for upload jobs, run through the module and local server of UploadTestBase.
 * Each test writes a file into the cache, starts an upload or a streaming upload, and drives the
 * test WorkManager until the job's status reaches a given state. The server records every request
 * and answers with the part, seal and finish statuses the test sets, so the tests check both the
 * reported status and the exact requests sent. A job's id is also the unique work name that info
 * looks up.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UploadJobsTest extends UploadTestBase {
    /**
     * Builds startUpload options without starting anything: the bytes go to <id>-picked.mp4 in the
     * cache, and that file's URI, the id and a title are added to the base options.
     */
    private Map<String, Object> start(String id, byte[] bytes) throws Exception {
        File file = new File(context.getCacheDir(), id + "-picked.mp4");
        Files.write(file.toPath(), bytes);
        Map<String, Object> options = options();
        options.put("id", id);
        options.put("fileUri", Uri.fromFile(file).toString());
        options.put("title", "Video");
        return options;
    }

    private Map<?, ?> statusWhen(String id, String state) throws Exception {
        // Polls for up to 20 s until the status map's state matches, then fetches the status once
        // more for the caller.
        waitFor(() -> state.equals(((Map<?, ?>) call("getUploadStatus", id).getValue()).get("state")), 20000);
        return (Map<?, ?>) call("getUploadStatus", id).getValue();
    }

    private WorkInfo info(String id) {
        try {
            // Takes the first WorkInfo of the unique work named by the upload id; a failed lookup
            // becomes an assertion error.
            return WorkManager.getInstance(context).getWorkInfosForUniqueWork(id).get().get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void startSealsUploadsThePartsAndFinishes() throws Exception {
        // 12 MiB in 5 MiB parts makes three parts: 5, 5 and 2 MiB.
        byte[] bytes = randomBytes(12 * MIB, 1);
        // A null code means startUpload returned without an error.
        assertNull(call("startUpload", start("j1", bytes)).getCode());
        Map<?, ?> status = statusWhen("j1", "done");
        assertEquals("m1", status.get("messageId"));
        assertEquals((long) bytes.length, status.get("total"));
        assertEquals((long) bytes.length, status.get("sent"));
        // The seal first, one PUT a part, the finish POST last.
        assertEquals(5, requests.size());
        // The seal is a POST to the finish URL whose JSON carries the action seal and chat 7.
        JSONObject seal = new JSONObject(requests.get(0).text());
        assertEquals("seal", seal.getString("action"));
        assertEquals(7, seal.getInt("chat"));
        assertParts(bytes);
        // The last request is the finish POST, and its body is finishBody unchanged.
        assertEquals("{\"chat\":7}", requests.get(4).text());
        // The job's working copy in the work directory is deleted once the job is done.
        assertFalse(new File(VideoUploader.getWorkDir(context), "j1.src").exists());
        // The work ran in the foreground.
        assertEquals("ACTION_START_FOREGROUND", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
    }

    @Test
    public void failuresEndTheJobWithTheirReason() throws Exception {
        // A 404 on a part ends the job with the error text scaduto.
        partStatus = 404;
        call("startUpload", start("expired", randomBytes(MIB, 3)));
        assertEquals("scaduto", statusWhen("expired", "failed").get("error"));

        partStatus = 200;
        // The parts succeed here, but the finish POST gets 400 and the job ends failed.
        finishStatus = 400;
        call("startUpload", start("refused", randomBytes(MIB, 4)));
        assertEquals("server 400", statusWhen("refused", "failed").get("error"));

        // A 5xx is retried while the attempt count is under 8: runs 0 to 7 retry, the ninth run (count 8) fails.
        partStatus = 503;
        // Earlier jobs in this test also sent PUT /part/1, so only the new requests are counted;
        // each 1 MiB job has a single part.
        int before = find("PUT", "/part/1").size();
        call("startUpload", start("busy", randomBytes(MIB, 5)));
        waitFor(() -> {
            WorkInfo info = info("busy");
            // The test scheduler holds a retry until its backoff is declared over.
            if (info.getState() == WorkInfo.State.ENQUEUED) WorkManagerTestInitHelper.getTestDriver(context).setInitialDelayMet(info.getId());
            return info.getState() == WorkInfo.State.FAILED;
        }, 30000);
        assertEquals("server 503", statusWhen("busy", "failed").get("error"));
        // Nine runs, each sending part 1 once.
        assertEquals(before + 9, find("PUT", "/part/1").size());
    }

    @Test
    public void refusedSealIsSentAgainBeforeTheParts() throws Exception {
        // The seal POST gets 500, so the first run ends before any part is sent and the work is
        // retried.
        sealStatus = 500;
        call("startUpload", start("unsealed", randomBytes(MIB, 7)));
        // Waits until one run has ended and the work is enqueued again, with only the refused seal
        // recorded.
        waitFor(() -> info("unsealed").getRunAttemptCount() == 1 && info("unsealed").getState() == WorkInfo.State.ENQUEUED, 20000);
        assertEquals(1, requests.size());
        sealStatus = 200;
        // Ends the backoff so the retry runs now.
        WorkManagerTestInitHelper.getTestDriver(context).setInitialDelayMet(info("unsealed").getId());
        statusWhen("unsealed", "done");
        // The retry sends the seal again first, making four requests in all: the refused seal, the
        // seal, the single part and the finish.
        assertTrue(requests.get(1).text().contains("\"seal\""));
        assertEquals(4, requests.size());
    }

    @Test
    public void streamingSendsGrownPartsResendsChangedOnesAndSeals() throws Exception {
        File file = new File(context.getCacheDir(), "stream.mp4");
        byte[] bytes = randomBytes(15 * MIB, 6);
        // The file starts with only the first 12 MiB of the 15 MiB bytes, so the job has to stream
        // while the file grows.
        Files.write(file.toPath(), java.util.Arrays.copyOf(bytes, 12 * MIB));
        VideoUploader.INSTANCE.uploadStream(context, "s1", file, options(), "Video");
        assertEquals("streaming", ((Map<?, ?>) call("getUploadStatus", "s1").getValue()).get("state"));
        // Part 2 goes once the file reaches 12 MiB; nothing else goes before the seal.
        waitFor(() -> find("PUT", "/part/2").size() == 1, 10000);
        // Flips a bit at 6 MiB, inside part 2's range of 5 to 10 MiB, after part 2 has been sent.
        bytes[6 * MIB] ^= 1;
        Files.write(file.toPath(), bytes);
        // Writing <id>.sealed with the final length, here 15728640, marks the file as complete.
        Files.writeString(new File(VideoUploader.getWorkDir(context), "s1.sealed").toPath(), String.valueOf(bytes.length));

        statusWhen("s1", "done");
        assertParts(bytes);
        // Part 2 was sent twice, once when the file grew and once after its bytes changed;
        // assertParts has checked that the last PUT holds the final bytes.
        assertEquals(2, find("PUT", "/part/2").size());
    }

    @Test
    public void statusCancelAndList() throws Exception {
        // An unknown id reports the state unknown, not an error.
        assertEquals(Map.of("state", "unknown"), call("getUploadStatus", "nope").getValue());
        assertEquals(List.of(), call("listUploads").getValue());

        // A streaming job whose file never grows keeps its work running until cancelled.
        VideoUploader.INSTANCE.uploadStream(context, "c1", new File(context.getCacheDir(), "none.mp4"), options(), "Video");
        waitFor(() -> info("c1").getState() == WorkInfo.State.RUNNING, 5000);
        assertEquals(List.of("c1"), call("listUploads").getValue());
        // cancelUpload returns no error code, and the work is already cancelled by the time the
        // call returns.
        assertNull(call("cancelUpload", "c1").getCode());
        assertEquals(WorkInfo.State.CANCELLED, info("c1").getState());
    }

    @Test
    public void badArgumentsAreRefused() throws Exception {
        Map<String, Object> options = start("x", new byte[10]);
        // Each missing required argument is refused with its name in the message.
        options.remove("id");
        assertEquals("Missing argument: id", call("startUpload", options).getMessage());
        options.put("id", "x");
        options.remove("fileUri");
        assertEquals("Missing argument: fileUri", call("startUpload", options).getMessage());
        // The id ../x is refused, so no x.src lands outside the work directory.
        assertEquals("Invalid upload id: ../x", call("startUpload", start("../x", new byte[10])).getMessage());
        assertFalse(new File(VideoUploader.getWorkDir(context).getParentFile(), "x.src").exists());
        // None of these attempts leaves a job listed.
        assertEquals(List.of(), call("listUploads").getValue());
    }
}
