// Stand-in for the generated accessors' failure report: keeps each reported message.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ErrorLog {
    public static final List<String> failures = new ArrayList<>();

    public static void fail(String message) {
        failures.add(message);
    }
}
