/*
 * Encodes a LogSourceMetrics value as two fields, logSource with proto tag 1 and logEventDropped
 * with tag 2. Their descriptors are built once in the class initializer and shared by every call.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ValueEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    public static final EncodedField logSourceDescriptor;
    public static final EncodedField logEventDroppedDescriptor;

    static {
        HashMap logSourceProperties = DescriptorMaps.singleton(ProtoTag.class, new ProtoTagValue(1));
        logSourceDescriptor = new EncodedField("logSource", DescriptorMaps.freeze(logSourceProperties));
        HashMap logEventDroppedProperties = DescriptorMaps.singleton(ProtoTag.class, new ProtoTagValue(2));
        logEventDroppedDescriptor = new EncodedField("logEventDropped", DescriptorMaps.freeze(logEventDroppedProperties));
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        // Any other value type fails here with a ClassCastException; the fields are added in tag
        // order.
        LogSourceMetrics metrics = (LogSourceMetrics) value;
        EncoderContext ctx = (EncoderContext) context;
        ctx.add(logSourceDescriptor, metrics.logSource);
        ctx.add(logEventDroppedDescriptor, metrics.logEventDropped);
    }
}
