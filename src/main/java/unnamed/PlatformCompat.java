package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * Platform calls newer than the app's minimum API, kept out of line.
 */
public final class PlatformCompat {
    public static boolean setCommunicationDevice(AudioManager audioManager, AudioDeviceInfo device) {
        return audioManager.setCommunicationDevice(device);
    }
}
