// Stand-in for ML Kit's log level setting.
package unnamed;

import android.util.Log;

public final class LogConfig {
    public static final int LEVEL = Log.DEBUG;
}
