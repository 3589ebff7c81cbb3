package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import kotlin.Pair;
import org.junit.Test;

public class EncodingRegistrationsTest {
    /** The chain a registration builds inside out: type bound to leaf, then tagged and bound again per tag. */
    private static Object chain(Class type, Object leaf, int... tags) {
        Object entry = new Pair(type, leaf);
        for (int tag : tags) {
            entry = new Pair(type, new Pair(entry, tag));
        }
        return entry;
    }

    private static void assertRegistered(List<Object> registry, Object entry) {
        assertTrue(entry + " not in " + registry, registry.contains(entry));
    }

    @Test
    public void classLoadRegistersEachChainWithItsTags() {
        // Touching each INSTANCE runs its class initializer, which registers its chain.
        Object[] instances = {ClassMapperA.INSTANCE, ClassMapperB.INSTANCE, ClassMapperC.INSTANCE, ClassMapperD.INSTANCE,
                ClassRegistrar.INSTANCE, ClassRegistrar2.INSTANCE, HeaderTypeRegistration.INSTANCE,
                MessageTypeRegistration.INSTANCE, RecordTypeRegistration.INSTANCE, NoOpConsumer.INSTANCE,
                ThrowingSerializer.INSTANCE, ThrowingDeserializer.INSTANCE};
        assertRegistered(TypeAdapters.registered, chain(MarkerClass.class, new ClassSetup(1), 2));
        assertRegistered(TypeAdapters.registered, chain(AdaptedType.class, new AdapterFactory2(1), 2, 3, 4, 5, 6));
        assertRegistered(TypeAdapters.registered, chain(ProcessedType.class, new ProcessorFactory(1), 2, 3, 4, 5, 6, 7));
        assertRegistered(TypeAdapters.registered, chain(AdaptedType.class, new AdapterFactory2(1), 2, 3));
        assertRegistered(TypeAdapters.registered, chain(TypeTokenKey.class, new AdapterFactory2(1), 2, 3));
        assertRegistered(Registrations.registered, chain(Node.class, new NodeFactory(1), 2, 3, 4));
        assertRegistered(i4c.registered, chain(TypeTokenHeader.class, new AdapterFactory2(1)));
        assertRegistered(i4c.registered, chain(TypeTokenMessage.class, new ProcessorFactory(1), 2, 3, 4));
        assertRegistered(i4c.registered, chain(TypeTokenRecord.class, new AdapterFactory(1), 2, 4, 5, 6));
        assertEquals(new BindingFactory(1), ServiceRegistry.getInstance().get(BoundService.class));
        assertRegistered(ClassCollector.registered, chain(MarkerClass.class, new ClassSetup(1), 2, 3, 4));
        assertRegistered(ClassCollector.registered, chain(PayloadType.class, new ProcessorFactory(1), 2));
    }

    @Test
    public void acceptAndVisitNeverComplete() {
        Visitor[] visitors = {ClassMapperA.INSTANCE, ClassMapperB.INSTANCE, ClassMapperC.INSTANCE, ClassMapperD.INSTANCE,
                ClassRegistrar.INSTANCE};
        for (Visitor v : visitors) {
            // visit and accept reach the same body.
            assertThrows(NullPointerException.class, () -> v.visit(null, null));
            assertThrows(NullPointerException.class, () -> v.accept(null, null));
            assertThrows(ClassCastException.class, () -> v.visit(null, "not a sink"));
            assertThrows(ClassCastException.class, () -> v.visit("value", null));
        }
        Consumer2[] consumers = {ClassRegistrar2.INSTANCE, HeaderTypeRegistration.INSTANCE, MessageTypeRegistration.INSTANCE,
                RecordTypeRegistration.INSTANCE, NoOpConsumer.INSTANCE, ThrowingSerializer.INSTANCE,
                ThrowingDeserializer.INSTANCE};
        for (Consumer2 c : consumers) {
            assertThrows(NullPointerException.class, () -> c.accept(null, null));
            assertThrows(ClassCastException.class, () -> c.accept(null, "not a context"));
            assertThrows(ClassCastException.class, () -> c.accept("value", null));
        }
    }
}
