package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Tells the server set by setCallAuth that the incoming-call notification is showing:
 * POST {baseUrl}/calls/{safeCallId}/ringing with {"callId", "userId"} and the token as a bearer.
 */
public final class NotificationPoster implements Runnable {
    private final String callId;
    private final String baseUrl;
    private final String safeCallId;
    private final String token;
    private final String userId;

    /**
     * The context is the caller's; the request needs none. kind is the caller's case number for
     * this job; there is one job, so it picks nothing.
     */
    public NotificationPoster(String callId, String baseUrl, String safeCallId, String token, String userId, Context context, int kind) {
        this.callId = callId;
        this.baseUrl = baseUrl;
        this.safeCallId = safeCallId;
        this.token = token;
        this.userId = userId;
    }

    @Override
    public void run() {
        try {
            BackgroundTask.post(baseUrl + "/calls/" + safeCallId + "/ringing", token, new JSONObject().put("callId", callId).put("userId", userId));
        } catch (Exception e) {
            // Runs on its own thread: a failure must not take the app down.
            Log.w("TableUpCalls", "ringing not sent for " + callId, e);
        }
    }
}
