// Stand-in for a generated type description: a class, whether it is nullable, and its type arguments.
package unnamed;

import java.util.List;

public class ClassType implements TypeArgument {
    public final Class rawClass;
    public final boolean nullable;
    public final List<TypeArgument> arguments;

    public ClassType(Class rawClass, boolean nullable, List<TypeArgument> arguments) {
        this.rawClass = rawClass;
        this.nullable = nullable;
        this.arguments = arguments;
    }
}
