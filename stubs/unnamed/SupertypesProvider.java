// Stand-in for the lazy supertypes of an integer literal type: the types the literal may take.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class SupertypesProvider implements Function0<List> {
    public final IntegerLiteralType owner;

    public SupertypesProvider(IntegerLiteralType owner) {
        this.owner = owner;
    }

    @Override
    public List invoke() {
        return new ArrayList<>(owner.types);
    }
}
