/*
 * Registers a chain of four nested Node bindings when the class is initialized, built around a
 * NodeFactory(1), with each outer layer wrapping the previous one at depths 2, 3 and 4. The accept
 * method never returns normally.
 */
package unnamed;

public final class ClassRegistrar2 implements Consumer2 {
    public static final ClassRegistrar2 INSTANCE = new ClassRegistrar2();

    static {
        Registrations.register(ClassBindings.bind(Node.class, Registrations.atDepth(ClassBindings.bind(Node.class, Registrations.atDepth(ClassBindings.bind(Node.class, Registrations.atDepth(ClassBindings.bind(Node.class, new NodeFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Both branches throw: a null first argument throws NullPointerException through throw
        // null, and any other input throws ClassCastException.
        if (obj == null) {
            ConsumerArg arg = (ConsumerArg) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
