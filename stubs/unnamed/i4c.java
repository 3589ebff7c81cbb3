// Stand-in for an obfuscated encoder registry (i4c): keeps each registered chain; bindings pair a class with its inner entry, tags pair an entry with its number.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class i4c {
    public static final List<Object> registered = new ArrayList<>();

    public static void register(Object entry) {
        registered.add(entry);
    }

    public static Pair<Class, Object> bind(Class type, Object inner) {
        return new Pair<>(type, inner);
    }

    public static Pair<Class, Object> wrap(Class type, Object inner) {
        return new Pair<>(type, inner);
    }

    public static Pair<Object, Integer> tagged(Object inner, int tag) {
        return new Pair<>(inner, tag);
    }

    public static Pair<Object, Integer> indexed(Object inner, int index) {
        return new Pair<>(inner, index);
    }
}
