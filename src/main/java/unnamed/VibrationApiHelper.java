package unnamed;

import android.app.NotificationChannel;

/**
 * Channel settings for the preferences that vibrate.
 */
public final class VibrationApiHelper {
    public static void applyVibrationMode(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
