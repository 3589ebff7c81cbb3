/*
 * Shares one encoder whose class initializer builds a three-level schema of EncodedConfig fields
 * numbered 1 to 3; encode throws for every input, a NullPointerException for null and a
 * ClassCastException otherwise.
 */
package unnamed;

public final class ConfigEncoder implements ValueEncoder {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    static {
        SchemaBuilder.build(SchemaBuilder.field(EncodedConfig.class,
                SchemaBuilder.nested(SchemaBuilder.field(EncodedConfig.class,
                        SchemaBuilder.nested(SchemaBuilder.field(EncodedConfig.class, new BaseSchema(1)), 2)), 3)));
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
