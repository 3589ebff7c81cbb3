// Stand-in for OkHttp's duration check: converts a timeout to whole milliseconds that fit an int.
package unnamed;

import java.util.concurrent.TimeUnit;

public final class Durations {
    public static int toMillis(long duration, TimeUnit unit) {
        return Math.toIntExact(unit.toMillis(duration));
    }
}
