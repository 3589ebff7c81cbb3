// Stand-in for GmsLogger: writes debug messages to the Android log.
package unnamed;

import android.util.Log;

public final class Logger {
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
