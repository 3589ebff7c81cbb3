/*
 * Checks helpers for records and types. Each BuiltinShapeRecord property, listed by its
 * descriptor, is written and read through the index-based accessor and cross-checked against the
 * bean getter. Out-of-range indexes go to ErrorLog. The DockedSearchBarProps accessor keeps the
 * stored reference and rejects null. ProducerSelector maps indexes to KTypes. The typed-array
 * factory keeps the array it wraps. The ReadableType switch map gives case numbers for enum
 * ordinals.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.facebook.react.bridge.ReadableType;
import expo.modules.kotlin.jni.JavaScriptTypedArray;
import expo.modules.ui.BuiltinShapeRecord;
import expo.modules.ui.BuiltinShapeType;
import expo.modules.ui.DockedSearchBarProps;
import expo.modules.ui.MaterialShapeType;
import expo.modules.video.player.VideoPlayer;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import org.junit.Test;

// Record accessors, ProducerSelector, the typed-array factory and the ReadableType switch map.
public class RecordsTypesTest {
    @Test
    public void builtinShapeAccessorReadsAndWritesEachPropertyAndReportsUnknownIndexes() throws Exception {
        BuiltinShapeRecord record = new BuiltinShapeRecord();
        for (PropertyDescriptor p : BuiltinShapeRecordProperties.descriptor.properties()) {
            // Index 0 takes a shape type, index 6 a material shape type, and every other index a
            // float of index + 0.5, for example 3.5f at index 3.
            Object value = p.index() == 0 ? BuiltinShapeType.CIRCLE : p.index() == 6 ? MaterialShapeType.SUNNY : p.index() + 0.5f;
            p.accessor().__pika$PropertySet(record, p.index(), value);
            // The getter name capitalises the property name's first letter, so a name x becomes
            // getX.
            String getter = "get" + Character.toUpperCase(p.name().charAt(0)) + p.name().substring(1);
            // The property named by the descriptor holds the value written at its index.
            assertEquals(value, BuiltinShapeRecord.class.getMethod(getter).invoke(record));
            assertEquals(value, p.accessor().__pika$PropertyGet(record, p.index()));
        }
        // Any property's accessor serves for the out-of-range checks, since they dispatch on the
        // index passed.
        PropertyAccessor accessor = BuiltinShapeRecordProperties.descriptor.properties()[0].accessor();
        // Cleared so that only the two failures below are recorded.
        ErrorLog.failures.clear();
        // Index 7 lies past the highest property index, 6, so the getter answers null and logs the
        // index; the setter logs -1 the same way, in call order.
        assertNull(accessor.__pika$PropertyGet(record, 7));
        accessor.__pika$PropertySet(record, -1, null);
        assertEquals(List.of("7", "-1"), ErrorLog.failures);
    }

    @Test
    public void dockedSearchBarModifiersRoundTripAndRejectNull() {
        PropertyAccessor accessor = DockedSearchBarPropsAccessor.descriptor.properties()[0].accessor();
        DockedSearchBarProps props = new DockedSearchBarProps();
        List<Object> value = List.of("padding");
        accessor.__pika$PropertySet(props, 0, value);
        // The accessor hands back the stored list itself, not a copy.
        assertSame(value, accessor.__pika$PropertyGet(props, 0));
        assertThrows(NullPointerException.class, () -> accessor.__pika$PropertySet(props, 0, null));
    }

    @Test
    public void producerSelectorGivesTheTypeItsIndexNames() {
        KTypeProjection.Companion p = KTypeProjection.Companion;
        // Index 0 gives a nullable String, 8 a nullable Map of String to nullable Any, and 25 a
        // List of ThumbnailTime.
        assertEquals(Reflection.nullableTypeOf(String.class), ProducerSelector.TYPE_0.invoke());
        assertEquals(Reflection.nullableTypeOf(Map.class, p.invariant(Reflection.typeOf(String.class)),
                p.invariant(Reflection.nullableTypeOf(Object.class))), ProducerSelector.TYPE_8.invoke());
        assertEquals(Reflection.typeOf(List.class, p.invariant(Reflection.typeOf(ThumbnailTime.class))), ProducerSelector.TYPE_25.invoke());
        // 29 and any index past the table give the player.
        assertEquals(Reflection.typeOf(VideoPlayer.class), new ProducerSelector(-4).invoke());
    }

    @Test
    public void typedArrayFactoryWrapsTheArrayAndSwitchMapNumbersStringAndMap() {
        JavaScriptTypedArray array = new JavaScriptTypedArray();
        // The wrapper keeps the very array given to the factory.
        assertSame(array, ((TypedArrayWrapper) JavaScriptTypedArrayFactory.factory.invoke(array)).rawArray);
        int[] map = ReadableTypeSwitchMap.$SwitchMap$com$facebook$react$bridge$ReadableType;
        // String maps to 1 and Map to 2, while Null keeps 0, the default array value.
        assertEquals(List.of(1, 2, 0), List.of(map[ReadableType.String.ordinal()], map[ReadableType.Map.ordinal()], map[ReadableType.Null.ordinal()]));
    }
}
