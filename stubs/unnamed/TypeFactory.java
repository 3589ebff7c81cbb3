// Stand-in for the generated type-description factory: class types, generic types and the star projection.
package unnamed;

import java.util.List;

public final class TypeFactory {
    public static final TypeArgument star = new TypeArgument() {
        @Override
        public String toString() {
            return "*";
        }
    };

    public static ClassType classType(Class rawClass, boolean nullable, List<TypeArgument> arguments) {
        return new ClassType(rawClass, nullable, arguments);
    }

    public static ParameterizedType parameterized(Class rawClass, boolean nullable, List<TypeArgument> arguments) {
        return new ParameterizedType(rawClass, nullable, arguments);
    }
}
