package unnamed;

import android.app.NotificationChannel;

/**
 * Channel settings for the "spenta" (silent) preference.
 */
public final class NotificationApiHelper {
    /**
     * Nothing has to be set up before a channel is built: NotificationChannel needs no preparation.
     */
    public static void prepare() {
    }

    public static void applySilentMode(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
    }
}
