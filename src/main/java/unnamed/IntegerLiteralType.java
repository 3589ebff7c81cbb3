/*
 * Type constructor for an integer literal whose possible types are kept in a set. It has no
 * parameters and no declaration, and it is not denotable. Its supertypes are computed by a
 * SupertypesProvider on first request, and its text form lists the set's members.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class IntegerLiteralType implements ConstructedType {

    public final kotlin.Lazy lazyTypes;

    public final Set types;

    public IntegerLiteralType(Set types) {
        Attributes.COMPANION.getClass();
        // The error type created here is not stored, so only the call's side effects remain.
        ErrorTypes.create(ErrorScopes.createScope(ErrorScopeKind.INTEGER_LITERAL_TYPE_SCOPE, true, new String[]{"unknown integer literal type"}), Attributes.EMPTY, this, kotlin.collections.CollectionsKt.emptyList(), false);
        this.lazyTypes = kotlin.LazyKt.lazy(new SupertypesProvider(this));
        this.types = types;
    }

    @Override
    public final List getParameters() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public DeclarationRef declaration() {
        return null;
    }

    @Override
    public BuiltInTypes builtIns() {
        throw null;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final Collection supertypes() {
        // The lazy value is computed on first access, reused afterwards and cast to List.
        return (List)this.lazyTypes.getValue();
    }

    @Override
    public String toString() {
        // Joins every member with commas and no limit (-1), formatting each one with
        // TYPE_TO_STRING.
        return "IntegerLiteralType" + "[" + kotlin.collections.CollectionsKt.joinToString(this.types, ",", "", "", -1, "...", Formatters.TYPE_TO_STRING) + "]";
    }
}
