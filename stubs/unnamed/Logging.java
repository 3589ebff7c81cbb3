// Stand-in for a logging helper: writes an error with its throwable to the Android log.
package unnamed;

import android.util.Log;

public final class Logging {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
