package unnamed;

import android.util.Log;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a call action (e.g. "decline") to the server set by setCallAuth:
 * POST {baseUrl}/calls/{action} with {"callId", "userId"} and the token as a bearer.
 */
public final class BackgroundTask implements Runnable {
    private final String baseUrl;
    private final String token;
    private final String userId;
    private final String action;
    private final String callId;

    /**
     * kind is the caller's case number for this job; there is one job, so it picks nothing.
     */
    public BackgroundTask(String baseUrl, String token, String userId, String action, String callId, int kind) {
        this.baseUrl = baseUrl;
        this.token = token;
        this.userId = userId;
        this.action = action;
        this.callId = callId;
    }

    @Override
    public void run() {
        try {
            post(baseUrl + "/calls/" + action, token, new JSONObject().put("callId", callId).put("userId", userId));
        } catch (Exception e) {
            // Runs on its own thread: a failure must not take the app down.
            Log.w("TableUpCalls", "call action " + action + " not sent", e);
        }
    }

    /**
     * Sends body as JSON; an HTTP status of 300 or more is an IOException.
     */
    static void post(String url, String token, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Authorization", "Bearer " + token);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status >= 300) {
                throw new IOException("HTTP " + status + " from " + url);
            }
        } finally {
            connection.disconnect();
        }
    }
}
