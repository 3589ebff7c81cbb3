package unnamed;

/**
 * accept never returns normally. A null value throws NullPointerException through throw null, and
 * any other value throws ClassCastException.
 */
public final class ThrowingSerializer implements Consumer2 {
    public static final ThrowingSerializer INSTANCE = new ThrowingSerializer();

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            final ConsumerArg arg = (ConsumerArg) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        final Class innerType = MarkerClass.class;
        final Class middleType = MarkerClass.class;
        final Class outerType = MarkerClass.class;
        final Class outermostType = MarkerClass.class;
        // Runs once, at class initialisation. It registers four nested wrappers of MarkerClass,
        // built innermost first, tagged 2, 3 and 4 from the inside out.
        ClassCollector.register(
                ClassLookup.wrap(
                        outermostType,
                        ClassCollector.tagged(
                                ClassLookup.wrap(
                                        outerType,
                                        ClassCollector.tagged(
                                                ClassLookup.wrap(middleType, ClassCollector.tagged(ClassLookup.wrap(innerType, new ClassSetup(1)), 2)), 3)),
                                4)));
    }
}
