package expo.modules.tableupcalls;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import unnamed.TableUpNotifier;

/**
 * Foreground service for a call in progress: shows the ongoing-call notification from the extras
 * CallEventHandler case 3 puts (tableup_call_id, name, text, channel) and keeps the app
 * running until it is stopped (case 10). The system removes the notification when it stops.
 */
public class TableUpCallService extends Service {
    public static final int NOTIFICATION_ID = 7321;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int icon = getResources().getIdentifier("notification_icon", "drawable", getPackageName());
        if (icon == 0) {
            icon = getApplicationInfo().icon;
        }
        Notification notification = new NotificationCompat.Builder(this, intent.getStringExtra("channel"))
                .setSmallIcon(icon)
                .setContentTitle(intent.getStringExtra("name"))
                .setContentText(intent.getStringExtra("text"))
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                // Request code 16 keeps it apart from the incoming (11 to 14) and missed (15) intents.
                .setContentIntent(TableUpNotifier.buildActivityIntent(this, "show", intent.getStringExtra("tableup_call_id"), 16))
                .build();
        // The phoneCall type the manifest declares (with MANAGE_OWN_CALLS for a self-managed call).
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
