// Stand-in for a generated type registry's binding helpers: each binding pairs a class with its inner entry.
package unnamed;

import kotlin.Pair;

public final class TypeRegistry {
    public static Pair<Class, Object> bind(Class type, Object inner) {
        return new Pair<>(type, inner);
    }

    public static Pair<Class, Object> bindAll(Class type, Object inner) {
        return new Pair<>(type, inner);
    }

    public static Pair<Class, Object> attach(Class type, Object inner) {
        return new Pair<>(type, inner);
    }

    /** Finishes a generated toString: appends the last value and the closing character. */
    public static String describe(StringBuilder builder, int value, char close) {
        return builder.append(value).append(close).toString();
    }
}
