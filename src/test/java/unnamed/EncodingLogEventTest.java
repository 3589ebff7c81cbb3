package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import org.junit.Test;

public class EncodingLogEventTest {
    @Test
    public void logEventEncoderWritesSourceThenDroppedUnderTags1And2() throws Exception {
        List dropped = Arrays.asList("e1", "e2");
        EncoderContext ctx = new EncoderContext();
        LogEventEncoder.INSTANCE.encode(new LogSourceMetrics("FIREBASE_ML", dropped), ctx);
        assertEquals(Arrays.asList("logSource", "logEventDropped"), new ArrayList<>(ctx.fields.keySet()));
        assertEquals("FIREBASE_ML", ctx.fields.get("logSource"));
        assertEquals(dropped, ctx.fields.get("logEventDropped"));
        assertEquals(new ProtoTagValue(1), LogEventEncoder.logSourceDescriptor.properties().get(ProtoTag.class));
        assertEquals(new ProtoTagValue(2), LogEventEncoder.logEventDroppedDescriptor.properties().get(ProtoTag.class));
        assertThrows(ClassCastException.class, () -> LogEventEncoder.INSTANCE.encode("not metrics", ctx));
    }

    @Test
    public void batchedLogRequestComparesByItsList() {
        ArrayList a = new ArrayList(Arrays.asList("r1", "r2"));
        BatchedLogRequest request = new BatchedLogRequest(a);
        assertEquals(request, new BatchedLogRequest(new ArrayList(a)));
        assertEquals(1000003 ^ a.hashCode(), request.hashCode());
        assertNotEquals(request, new BatchedLogRequest(new ArrayList(Arrays.asList("r1"))));
        assertNotEquals(request, "r1");
        assertEquals("BatchedLogRequest{logRequests=[r1, r2]}", request.toString());
    }

    @Test
    public void schemaEncodersRegisterTheirNestedSchemasAndNeverEncode() {
        Class c = EncodedConfig.class;
        Object config = new Pair(c, new Pair(new Pair(c, new Pair(new Pair(c, new BaseSchema(1)), 2)), 3));
        Class e = EncodedEvent.class;
        Object event = new Pair(e, new Pair(new Pair(e, new LeafSchema(1)), 2));
        ValueEncoder[] encoders = {ConfigEncoder.INSTANCE, EventEncoder.INSTANCE};
        assertTrue(SchemaBuilder.built.contains(config));
        assertTrue(SchemaBuilder.built.contains(event));
        for (ValueEncoder encoder : encoders) {
            assertThrows(NullPointerException.class, () -> encoder.encode(null, new EncoderContext()));
            assertThrows(ClassCastException.class, () -> encoder.encode(null, "not a context"));
            assertThrows(ClassCastException.class, () -> encoder.encode("value", new EncoderContext()));
        }
    }
}
