// Stand-in for a generated registration list: keeps each registered chain; atDepth pairs an entry with its depth.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class Registrations {
    public static final List<Object> registered = new ArrayList<>();

    public static void register(Object entry) {
        registered.add(entry);
    }

    public static Pair<Object, Integer> atDepth(Object inner, int depth) {
        return new Pair<>(inner, depth);
    }
}
