// Stand-in for Kotlin's KotlinTypeFactory: a simple type made of its scope, attributes, constructor, arguments and nullability.
package unnamed;

import java.util.List;

public final class ErrorTypes {
    public static Object[] create(String memberScope, Attributes attributes, ConstructedType constructor, List arguments, boolean nullable) {
        return new Object[] {memberScope, attributes, constructor, arguments, nullable};
    }
}
