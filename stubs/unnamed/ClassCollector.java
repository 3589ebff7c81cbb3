// Stand-in for a generated class collector: keeps each registered chain; tags pair an entry with its number.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class ClassCollector {
    public static final List<Object> registered = new ArrayList<>();

    public static void register(Object entry) {
        registered.add(entry);
    }

    public static Pair<Object, Integer> tagged(Object inner, int tag) {
        return new Pair<>(inner, tag);
    }

    public static Pair<Object, Integer> indexed(Object inner, int index) {
        return new Pair<>(inner, index);
    }
}
