// Stand-in for a generated class-lookup helper: pairs a class with its inner entry.
package unnamed;

import kotlin.Pair;

public final class ClassLookup {
    public static Pair<Class, Object> wrap(Class type, Object inner) {
        return new Pair<>(type, inner);
    }

    public static Pair<Class, Object> attach(Class type, Object inner) {
        return new Pair<>(type, inner);
    }
}
