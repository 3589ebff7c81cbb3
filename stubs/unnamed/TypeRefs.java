// Stand-in for the generated shared type descriptions of record properties.
package unnamed;

import java.util.List;

public final class TypeRefs {
    // Kotlin Float?, stored as a boxed Float.
    public static final ClassType floatType = typeOf(Float.class, true, null);

    public static ClassType typeOf(Class rawClass, boolean nullable, List<TypeArgument> arguments) {
        return new ClassType(rawClass, nullable, arguments);
    }
}
