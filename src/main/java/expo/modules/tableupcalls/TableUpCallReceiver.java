package expo.modules.tableupcalls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TableUpNotifier;

/**
 * Receives the decline button of the incoming-call notification
 * (expo.modules.tableupcalls.DECLINE with tableup_call_id): ends the ringing, tells JS through
 * onCallEvent {type: "decline", callId, + the stored payload} and posts the action to the server.
 */
public class TableUpCallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String callId = intent.getStringExtra("tableup_call_id");
        if (!"expo.modules.tableupcalls.DECLINE".equals(intent.getAction()) || callId == null) {
            return;
        }
        Map stored = (Map) TableUpNotifier.activeNotifications.get(callId);
        Map event = stored != null ? new LinkedHashMap(stored) : new LinkedHashMap();
        event.put("type", "decline");
        event.put("callId", callId);
        TableUpNotifier.cancelCallNotification(context, callId);
        TableUpNotifier.cancelVibration(context);
        TableUpNotifier.dispatchEvent(event);
        TableUpNotifier.postCallAction("decline", callId);
    }
}
