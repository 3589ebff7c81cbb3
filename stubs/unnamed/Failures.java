// Stand-in for Expo's failure reporters: log a lost React context or an unexpected branch; the caller then gives up.
package unnamed;

import android.util.Log;

public final class Failures {
    public static void contextLost() {
        Log.e("Failures", "The React context has been lost", new IllegalStateException());
    }

    public static void unexpectedBranch() {
        Log.e("Failures", "Unexpected branch", new IllegalStateException());
    }
}
