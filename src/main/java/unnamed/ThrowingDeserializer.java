/*
 * Consumer2 singleton whose accept always throws: NullPointerException for a null value and
 * ClassCastException for any other.
 */
package unnamed;

public final class ThrowingDeserializer implements Consumer2 {
    public static final ThrowingDeserializer INSTANCE = new ThrowingDeserializer();

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            ConsumerArg arg = (ConsumerArg)context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        Class type = PayloadType.class;
        // Class initialization registers a lookup chain for PayloadType: the ProcessorFactory(1)
        // core is wrapped, indexed with 2, wrapped again and passed to ClassCollector.
        ClassCollector.register(ClassLookup.attach(type, ClassCollector.indexed(ClassLookup.attach(type, new ProcessorFactory(1)), 2)));
    }
}
