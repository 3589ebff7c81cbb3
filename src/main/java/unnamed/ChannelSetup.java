package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the incoming-call channels: high importance, shown on the lock screen, ringing through
 * Do Not Disturb where the system allows it.
 */
public final class ChannelSetup {
    public static NotificationChannel create(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void applyVisibility(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void applyPriority(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }
}
