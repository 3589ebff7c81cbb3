// Stand-in for an encoder schema link: pairs a class with its inner schema.
package unnamed;

import kotlin.Pair;

public final class SchemaLinks {
    public static Pair<Class, Object> link(Class type, Object inner) {
        return new Pair<>(type, inner);
    }
}
