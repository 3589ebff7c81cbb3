package unnamed;

public final class HeaderTypeRegistration implements Consumer2 {
    public static final HeaderTypeRegistration INSTANCE = new HeaderTypeRegistration();

    static {
        // Runs once, on first load of this class.
        TypeAdapters.register(TypeAdapters.bind(TypeTokenHeader.class, new AdapterFactory2(1)));
    }

    // Always fails: null input throws NullPointerException, anything else ClassCastException
    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            WriteContext writeContext = (WriteContext) context;
            // A non-WriteContext context fails the cast first.
            throw null;
        }
        throw new ClassCastException();
    }
}
