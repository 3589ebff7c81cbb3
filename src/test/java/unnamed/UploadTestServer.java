package unnamed;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/** The app's upload server for tests, on 127.0.0.1: records requests, answers parts and finish requests as told. */
final class UploadTestServer implements AutoCloseable {
    static final int MIB = 1 << 20;

    static final class Request {
        final String method;
        final String path;
        final byte[] body;
        final boolean watchedExisted;

        Request(String method, String path, byte[] body, boolean watchedExisted) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.watchedExisted = watchedExisted;
        }

        String text() {
            return new String(body);
        }
    }

    final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    volatile int partStatus = 200;
    volatile int finishStatus = 200;
    // Whether this file existed when each request arrived.
    volatile File watched;
    private final HttpServer server;

    UploadTestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            File file = watched;
            requests.add(new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), body, file != null && file.exists()));
            boolean put = exchange.getRequestMethod().equals("PUT");
            int status = put ? partStatus : new String(body).contains("\"seal\"") ? 200 : finishStatus;
            byte[] reply = "{\"messageId\":\"m1\"}".getBytes();
            exchange.sendResponseHeaders(status, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Stream or upload options: 5 MiB parts, part and finish URLs here. */
    Map<String, Object> options() {
        Map<String, Object> options = new HashMap<>();
        options.put("partSize", 5 * MIB);
        options.put("partUrl", url("/part/{n}"));
        options.put("finishUrl", url("/finish"));
        options.put("finishBody", "{\"chat\":7}");
        return options;
    }

    List<Request> find(String method, String path) {
        List<Request> found = new ArrayList<>();
        synchronized (requests) {
            for (Request r : requests) if (r.method.equals(method) && r.path.equals(path)) found.add(r);
        }
        return found;
    }

    static byte[] randomBytes(int size, long seed) {
        byte[] bytes = new byte[size];
        new java.util.Random(seed).nextBytes(bytes);
        return bytes;
    }

    static String sha256(byte[] bytes, int from, int to) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(Arrays.copyOfRange(bytes, from, to))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static void waitFor(java.util.function.BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
