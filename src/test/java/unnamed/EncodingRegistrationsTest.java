/*
 * Expected registry entries are rebuilt with chain and compared by equality, so the exact nesting
 * of Pairs and the tag order both matter. call routes a body to whichever of the three interfaces
 * it implements, always with a null second argument. The encoder test writes through an
 * EncoderContext and reads the named fields back in write order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import kotlin.Pair;
import org.junit.Test;

// The encoders and the registrations: what each class load registers, and bodies that never complete.
public class EncodingRegistrationsTest {
    // Touching each INSTANCE runs its class initializer, which registers its chain.
    private static final Object[] BODIES = {ConfigEncoder.INSTANCE, EventEncoder.INSTANCE, ClassMapperA.INSTANCE,
            ClassMapperB.INSTANCE, ClassMapperC.INSTANCE, ClassMapperD.INSTANCE, ClassRegistrar.INSTANCE,
            ClassRegistrar2.INSTANCE, HeaderTypeRegistration.INSTANCE, MessageTypeRegistration.INSTANCE,
            RecordTypeRegistration.INSTANCE, BoundServiceRegistration.INSTANCE, ThrowingSerializer.INSTANCE, ThrowingDeserializer.INSTANCE};

    /** The chain a registration builds inside out: type bound to leaf, then tagged and bound again per tag. */
    private static Object chain(Class type, Object leaf, int... tags) {
        // Example: chain(T, leaf, 2, 3) yields Pair(T, Pair(Pair(T, Pair(Pair(T, leaf), 2)), 3));
        // with no tags it is just Pair(T, leaf). Matching relies on kotlin Pair comparing its
        // parts by equals.
        Object entry = new Pair(type, leaf);
        for (int tag : tags) {
            entry = new Pair(type, new Pair(entry, tag));
        }
        return entry;
    }

    /**
     * Checks ValueEncoder first, then Visitor; anything else is cast to Consumer2, and a body
     * implementing none of them would fail here with ClassCastException.
     */
    private static void call(Object body, Object value) throws Exception {
        if (body instanceof ValueEncoder encoder) {
            encoder.encode(value, null);
        } else if (body instanceof Visitor visitor) {
            visitor.visit(value, null);
        } else {
            ((Consumer2) body).accept(value, null);
        }
    }

    @Test
    public void logEventEncoderWritesSourceThenDropped() throws Exception {
        EncoderContext ctx = new EncoderContext();
        LogEventEncoder.INSTANCE.encode(new LogSourceMetrics("FIREBASE_ML", List.of("e1")), ctx);
        // The assertion depends on ctx.fields iterating in the order fields were written: source
        // before dropped events.
        assertEquals(List.of("logSource", "logEventDropped"), List.copyOf(ctx.fields.keySet()));
        assertEquals(List.of("FIREBASE_ML", List.of("e1")), List.copyOf(ctx.fields.values()));
        // The dropped-events descriptor carries proto tag 2 among its properties.
        assertEquals(new ProtoTagValue(2), LogEventEncoder.logEventDroppedDescriptor.properties().get(ProtoTag.class));
    }

    @Test
    public void classLoadRegistersEachChainWithItsTags() {
        // These registries are already filled because BODIES, a static field, touched every
        // INSTANCE when this class loaded; containsAll ignores order and any other entries.
        assertTrue(SchemaBuilder.built.containsAll(List.of(chain(EncodedConfig.class, new BaseSchema(1), 2, 3),
                chain(EncodedEvent.class, new LeafSchema(1), 2))));
        assertTrue(TypeAdapters.registered.containsAll(List.of(chain(MarkerClass.class, new ClassSetup(1), 2),
                chain(AdaptedType.class, new AdapterFactory2(1), 2, 3, 4, 5, 6),
                chain(ProcessedType.class, new ProcessorFactory(1), 2, 3, 4, 5, 6, 7),
                chain(AdaptedType.class, new AdapterFactory2(1), 2, 3), chain(TypeTokenKey.class, new AdapterFactory2(1), 2, 3))));
        assertTrue(Registrations.registered.contains(chain(Node.class, new NodeFactory(1), 2, 3, 4)));
        assertTrue(TypeAdapters.registered.containsAll(List.of(chain(TypeTokenHeader.class, new AdapterFactory2(1)),
                chain(TypeTokenMessage.class, new ProcessorFactory(1), 2, 3, 4), chain(TypeTokenRecord.class, new AdapterFactory(1), 2, 4, 5, 6))));
        // The bound service is looked up directly by its class in the shared ServiceRegistry
        // rather than as a chain.
        assertEquals(new BindingFactory(1), ServiceRegistry.getInstance().get(BoundService.class));
        assertTrue(ClassCollector.registered.containsAll(List.of(chain(MarkerClass.class, new ClassSetup(1), 2, 3, 4),
                chain(PayloadType.class, new ProcessorFactory(1), 2))));
    }

    @Test
    public void encodeAcceptAndVisitNeverComplete() {
        // Every body must fail on null with NullPointerException and on a String with
        // ClassCastException.
        for (Object body : BODIES) {
            assertThrows(NullPointerException.class, () -> call(body, null));
            assertThrows(ClassCastException.class, () -> call(body, "value"));
        }
    }
}
