/*
 * Registers a ServiceBinding for BoundService with ServiceRegistry from the static initializer, so
 * it happens once, when the class loads, and exposes one shared instance.
 */
package unnamed;

public final class BoundServiceRegistration implements Consumer2 {
    public static final BoundServiceRegistration INSTANCE = new BoundServiceRegistration();

    static {
        ServiceRegistry.register(ServiceBinding.create(BoundService.class, new BindingFactory(1)));
    }

    @Override
    public final void accept(Object value, Object output) {
        if (value == null) {
            ConsumerArg consumerArg = (ConsumerArg) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
