package unnamed;

public final class HeaderTypeRegistration implements Consumer2 {
    public static final HeaderTypeRegistration INSTANCE = new HeaderTypeRegistration();

    static {
        // Runs once, on first load of this class.
        i4c.register(i4c.bind(TypeTokenHeader.class, new AdapterFactory2(1)));
    }

    // Always fails: null input throws NullPointerException, anything else ClassCastException
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            WriteContext context = (WriteContext) obj2;
            // A non-WriteContext obj2 fails the cast first.
            throw null;
        }
        throw new ClassCastException();
    }
}
