// Stand-in for a generated type description of a generic class with its type arguments.
package unnamed;

import java.util.List;

public final class ParameterizedType extends ClassType {
    public ParameterizedType(Class rawClass, boolean nullable, List<TypeArgument> arguments) {
        super(rawClass, nullable, arguments);
    }
}
