/*
 * Registers, when the class loads, an adapter for TypeTokenRecord built by nesting adapt and
 * withIndex calls around an AdapterFactory. Its accept method never returns normally.
 */
package unnamed;

public final class RecordTypeRegistration implements Consumer2 {
    public static final RecordTypeRegistration INSTANCE = new RecordTypeRegistration();

    static {
        // The innermost adapt wraps AdapterFactory(1). Going outward, each withIndex layer applies
        // the indices 2, 4, 5 and 6, and each layer is wrapped again by adapt for the same token.
        TypeAdapters.register(TypeAdapters.adapt(TypeTokenRecord.class, TypeAdapters.withIndex(TypeAdapters.adapt(TypeTokenRecord.class, TypeAdapters.withIndex(TypeAdapters.adapt(TypeTokenRecord.class, TypeAdapters.withIndex(TypeAdapters.adapt(TypeTokenRecord.class, TypeAdapters.withIndex(TypeAdapters.adapt(TypeTokenRecord.class, new AdapterFactory(1)), 2)), 4)), 5)), 6)));
    }

    // Always fails: null input throws NullPointerException, anything else ClassCastException
    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            WriteContext writeContext = (WriteContext) context;
            // A non-WriteContext context fails this cast first.
            throw null;
        }
        // Reached only for a non-null value. The throw does not depend on the type of the context.
        throw new ClassCastException();
    }
}
