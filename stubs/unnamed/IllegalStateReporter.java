// Stand-in for an R8-merged helper class: reports (logs) an unexpected state and lets the caller go on.
package unnamed;

import android.util.Log;

public final class IllegalStateReporter {
    public IllegalStateReporter(int classId) {
    }

    public static void report() {
        Log.w("IllegalStateReporter", "unexpected state", new IllegalStateException());
    }
}
