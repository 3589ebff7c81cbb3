// Stand-in for a generated type-adapter registry: keeps each registered adapter chain; bindings pair a class with its inner entry, tags pair an entry with its number.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class TypeAdapters {
    public static final List<Object> registered = new ArrayList<>();

    public static void register(Object entry) {
        registered.add(entry);
    }

    public static Pair<Class, Object> bind(Class type, Object inner) {
        return new Pair<>(type, inner);
    }

    public static Pair<Class, Object> adapt(Class type, Object inner) {
        return new Pair<>(type, inner);
    }

    public static Pair<Object, Integer> withIndex(Object inner, int index) {
        return new Pair<>(inner, index);
    }

    public static Pair<Object, Integer> tagged(Object inner, int tag) {
        return new Pair<>(inner, tag);
    }

    public static Pair<Object, Integer> wrap(Object inner, int level) {
        return new Pair<>(inner, level);
    }

    public static Pair<Object, Integer> wrapWith(Object inner, int level) {
        return new Pair<>(inner, level);
    }
}
