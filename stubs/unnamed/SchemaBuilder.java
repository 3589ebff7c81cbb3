// Stand-in for an encoder schema builder: keeps each built schema; a field pairs a class with its inner schema, nesting pairs a schema with its field tag.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class SchemaBuilder {
    public static final List<Object> built = new ArrayList<>();

    public static void build(Object schema) {
        built.add(schema);
    }

    public static Pair<Class, Object> field(Class type, Object inner) {
        return new Pair<>(type, inner);
    }

    public static Pair<Object, Integer> nested(Object inner, int tag) {
        return new Pair<>(inner, tag);
    }

    public static Pair<Object, Integer> repeated(Object inner, int tag) {
        return new Pair<>(inner, tag);
    }
}
