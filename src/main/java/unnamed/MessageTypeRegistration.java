/*
 * Registers, when the class loads, an adapter for TypeTokenMessage built by nesting attach and
 * tagged calls around a ProcessorFactory. Its accept method never returns normally.
 */
package unnamed;

public final class MessageTypeRegistration implements Consumer2 {
    public static final MessageTypeRegistration INSTANCE = new MessageTypeRegistration();

    static {
        // The innermost attach wraps ProcessorFactory(1), and each outer tagged layer adds the
        // tags 2, 3 and 4, in that order going outward.
        TypeAdapters.register(TypeRegistry.attach(TypeTokenMessage.class, TypeAdapters.tagged(TypeRegistry.attach(TypeTokenMessage.class, TypeAdapters.tagged(TypeRegistry.attach(TypeTokenMessage.class, TypeAdapters.tagged(TypeRegistry.attach(TypeTokenMessage.class, new ProcessorFactory(1)), 2)), 3)), 4)));
    }

    // Always fails: null input throws NullPointerException, anything else ClassCastException
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            WriteContext context = (WriteContext) obj2;
            // The cast of obj2 runs before this throw, so a context that is not a WriteContext
            // raises ClassCastException instead of NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
