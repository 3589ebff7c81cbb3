package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.facebook.react.bridge.Dynamic;
import expo.modules.ui.BuiltinShapeRecord;
import expo.modules.ui.BuiltinShapeType;
import expo.modules.ui.DockedSearchBarProps;
import expo.modules.ui.MaterialShapeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RecordsAccessorsTest {
    @Test
    public void builtinShapeDescriptorReadsAndWritesEachPropertyThroughItsGetter() throws Exception {
        BuiltinShapeRecord record = new BuiltinShapeRecord();
        List<String> names = new ArrayList<>();
        for (PropertyDescriptor p : BuiltinShapeRecordProperties.descriptor.properties()) {
            names.add(p.name());
            Object value = p.index() == 0 ? BuiltinShapeType.CIRCLE : p.index() == 6 ? MaterialShapeType.SUNNY : p.index() + 0.5f;
            p.accessor().__pika$PropertySet(record, p.index(), value);
            String getter = "get" + Character.toUpperCase(p.name().charAt(0)) + p.name().substring(1);
            // The property named by the descriptor holds the value written at its index.
            assertEquals(value, BuiltinShapeRecord.class.getMethod(getter).invoke(record));
            assertEquals(value, p.accessor().__pika$PropertyGet(record, p.index()));
        }
        assertEquals(Arrays.asList("type", "radius", "topStart", "topEnd", "bottomStart", "bottomEnd", "name"), names);
    }

    @Test
    public void builtinShapeAccessorReportsUnknownIndexAndRejectsWrongValues() {
        PropertyAccessor accessor = BuiltinShapeRecordProperties.descriptor.properties()[0].accessor();
        BuiltinShapeRecord record = new BuiltinShapeRecord();
        ErrorLog.failures.clear();
        assertNull(accessor.__pika$PropertyGet(record, 7));
        accessor.__pika$PropertySet(record, -1, MaterialShapeType.COOKIE);
        assertEquals(Arrays.asList("7", "-1"), ErrorLog.failures);
        assertNull(record.getName());
        // Boxed floats accept null; a value of another type fails the cast.
        accessor.__pika$PropertySet(record, 2, null);
        assertNull(record.getTopStart());
        assertThrows(ClassCastException.class, () -> accessor.__pika$PropertySet(record, 1, "2dp"));
        assertThrows(NullPointerException.class, () -> accessor.__pika$PropertyGet(null, 3));
    }

    @Test
    public void dockedSearchBarModifiersRoundTripAndRejectNull() {
        PropertyDescriptor modifiers = DockedSearchBarPropsAccessor.descriptor.properties()[0];
        assertEquals("modifiers", modifiers.name());
        // List<Map<*, Dynamic>>
        ClassType element = (ClassType) modifiers.type().arguments.get(0);
        assertEquals(Arrays.asList(List.class, java.util.Map.class, Dynamic.class),
                Arrays.asList(modifiers.type().rawClass, element.rawClass, ((ClassType) element.arguments.get(1)).rawClass));

        DockedSearchBarProps props = new DockedSearchBarProps();
        List value = Arrays.asList("padding");
        modifiers.accessor().__pika$PropertySet(props, 0, value);
        assertSame(value, props.getModifiers());
        assertSame(value, modifiers.accessor().__pika$PropertyGet(props, 0));
        assertThrows(NullPointerException.class, () -> modifiers.accessor().__pika$PropertySet(props, 0, null));
        assertSame(value, props.getModifiers());

        ErrorLog.failures.clear();
        assertNull(modifiers.accessor().__pika$PropertyGet(props, 1));
        modifiers.accessor().__pika$PropertySet(props, 2, null);
        assertEquals(Arrays.asList("1", "2"), ErrorLog.failures);
    }
}
