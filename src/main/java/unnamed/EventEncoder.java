/*
 * Shares one encoder whose class initializer builds an EncodedEvent schema, with a leaf numbered 1
 * inside a repeated link numbered 2; encode throws for every input.
 */
package unnamed;

public final class EventEncoder implements ValueEncoder {
    public static final EventEncoder INSTANCE = new EventEncoder();

    static {
        SchemaBuilder.build(SchemaLinks.link(EncodedEvent.class,
                SchemaBuilder.repeated(SchemaLinks.link(EncodedEvent.class, new LeafSchema(1)), 2)));
    }

    @Override
    public void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
