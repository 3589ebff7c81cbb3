/*
 * Each test gets a fresh test WorkManager, a module host with UploadModule registered, and an
 * HttpServer on a free port that runs on four threads and is stopped after the test. The handler
 * records each request in requests and then answers with a status chosen from the volatile fields,
 * which a test may change between calls. Helpers build upload options that point at that server,
 * query the recorded requests, and wait on conditions while idling the main looper. assertParts
 * checks the seal's part hashes and the last PUT of each part against the source bytes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.work.testing.WorkManagerTestInitHelper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.sun.net.httpserver.HttpServer;
import expo.modules.kotlin.ModuleHost;
import java.io.File;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the upload and video tests: the upload module on the host stand-in with the test WorkManager, and the
 * app's upload server on 127.0.0.1, which records requests and answers parts and finish requests as told.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UploadTestBase {
    /**
     * 2^20 = 1048576 bytes.
     */
    static final int MIB = 1 << 20;

    /**
     * watchedExisted is sampled when the request arrives, so a test can tell whether a file
     * appeared before or after that request.
     */
    record Request(String method, String path, byte[] body, boolean watchedExisted) {
        String text() {
            return new String(body);
        }
    }

    /**
     * Server threads add to this list while test threads read it; find iterates under the list's
     * lock, as a synchronized list requires.
     */
    final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile because the test thread sets these fields while server threads read them on each
     * request.
     */
    volatile int partStatus = 200;
    volatile int finishStatus = 200;
    volatile int sealStatus = 200;
    // Whether this file existed when each request arrived.
    volatile File watched;
    Context context;
    ModuleHost host;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        host = new ModuleHost(new ReactApplicationContext(context));
        host.register(new UploadModule());
        // Port 0 lets the system pick a free port; url reads back the actual one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            File file = watched;
            // The request is recorded before its status is chosen, so refused requests are listed
            // too.
            requests.add(new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), body, file != null && file.exists()));
            boolean put = exchange.getRequestMethod().equals("PUT");
            // PUTs get partStatus; any other request gets sealStatus if its body contains the
            // quoted word seal, and finishStatus otherwise.
            int status = put ? partStatus : new String(body).contains("\"seal\"") ? sealStatus : finishStatus;
            // Every reply, even one with an error status, carries messageId m1.
            byte[] reply = "{\"messageId\":\"m1\"}".getBytes();
            exchange.sendResponseHeaders(status, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    ModuleHost.Result call(String fn, Object... args) {
        // Waits up to 30 s for a call on the module registered as TableUpVoiceRecorder and idles
        // the main looper while waiting.
        return host.call("TableUpVoiceRecorder", fn, List.of(args)).await(30000, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Stream or upload options: 5 MiB parts, part and finish URLs here. */
    Map<String, Object> options() {
        Map<String, Object> options = new HashMap<>();
        options.put("partSize", 5 * MIB);
        // Requests go to /part/1, /part/2 and so on, so {n} takes the part number.
        options.put("partUrl", url("/part/{n}"));
        options.put("finishUrl", url("/finish"));
        options.put("finishBody", "{\"chat\":7}");
        return options;
    }

    List<Request> find(String method, String path) {
        List<Request> found = new ArrayList<>();
        synchronized (requests) {
            for (Request r : requests) if (r.method().equals(method) && r.path().equals(path)) found.add(r);
        }
        return found;
    }

    /** The seal holds the SHA-256 of each 5 MiB range of bytes, and each part's last PUT is exactly that range. */
    void assertParts(byte[] bytes) throws Exception {
        // The first POST to /finish is read as the seal, which is sent to the finish URL before
        // the finish request.
        JSONArray hashes = new JSONObject(find("POST", "/finish").get(0).text()).getJSONArray("parts");
        // Ceiling division: 12 MiB gives (12 + 5 - 1) / 5 = 3 parts, 15 MiB also gives 3, and 24
        // MiB gives 5.
        assertEquals((bytes.length + 5 * MIB - 1) / (5 * MIB), hashes.length());
        for (int n = 1; n <= hashes.length(); n++) {
            // The last range is cut off at the end of the bytes; for 12 MiB it runs from 10 to 12
            // MiB.
            String hash = sha256(Arrays.copyOfRange(bytes, (n - 1) * 5 * MIB, Math.min(bytes.length, n * 5 * MIB)));
            assertEquals(hash, hashes.getString(n - 1));
            List<Request> puts = find("PUT", "/part/" + n);
            // Only the last PUT of each part is compared, because streaming can send a part more
            // than once.
            assertEquals(hash, sha256(puts.get(puts.size() - 1).body()));
        }
    }

    static byte[] randomBytes(int size, long seed) {
        byte[] bytes = new byte[size];
        // A fixed seed gives the same bytes on every run; tests pass different seeds so that their
        // jobs differ.
        new java.util.Random(seed).nextBytes(bytes);
        return bytes;
    }

    static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        // Lowercase hex, two digits per byte, 64 characters in all.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static void waitFor(java.util.function.BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        // The condition is checked before the deadline, so it still passes if it holds on the last
        // poll; each round idles the main looper so posted work runs, then sleeps 50 ms.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
