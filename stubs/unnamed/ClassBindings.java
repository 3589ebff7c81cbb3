// Stand-in for a generated class-binding helper: pairs a class with its inner entry.
package unnamed;

import kotlin.Pair;

public final class ClassBindings {
    public static Pair<Class, Object> bind(Class type, Object inner) {
        return new Pair<>(type, inner);
    }
}
