/*
 * Consumer2 singleton whose accept always throws: NullPointerException for a null value and
 * ClassCastException for any other value.
 */
package unnamed;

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
        // Class initialization registers MarkerClass through nested layers. The innermost is
        // ClassSetup(1), and each wrap is tagged with 2, 3 and then 4 from the inside out before
        // the result goes to ClassCollector.
        ClassCollector.register(
                ClassLookup.wrap(
                        MarkerClass.class,
                        ClassCollector.tagged(
                                ClassLookup.wrap(
                                        MarkerClass.class,
                                        ClassCollector.tagged(
                                                ClassLookup.wrap(MarkerClass.class, ClassCollector.tagged(ClassLookup.wrap(MarkerClass.class, new ClassSetup(1)), 2)), 3)),
                                4)));
    }
}
