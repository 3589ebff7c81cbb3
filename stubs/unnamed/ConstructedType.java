// Stand-in for Kotlin's TypeConstructor: parameters, declaration, built-ins, denotability and supertypes.
package unnamed;

import java.util.Collection;
import java.util.List;

public interface ConstructedType {
    List getParameters();

    DeclarationRef declaration();

    BuiltInTypes builtIns();

    boolean isDenotable();

    Collection supertypes();
}
