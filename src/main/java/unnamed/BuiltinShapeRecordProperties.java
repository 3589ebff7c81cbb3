/*
 * Describes the seven properties of BuiltinShapeRecord so they can be read and written by index
 * instead of through reflection. A static descriptor records each property's name, Field
 * annotation metadata, type and an index from 0 to 6. Every property descriptor points at one
 * shared accessor, whose get and set methods switch on that same index. The index order in the
 * descriptor and the case labels in both switches must stay in step, or a property name will read
 * or write the wrong field.
 */
package unnamed;

import expo.modules.kotlin.records.Field;
import expo.modules.ui.BuiltinShapeRecord;
import expo.modules.ui.BuiltinShapeType;
import expo.modules.ui.MaterialShapeType;

public final class BuiltinShapeRecordProperties implements PropertyAccessor {
    public static final RecordDescriptor descriptor;

    static {
        // All property descriptors share one accessor instance.
        BuiltinShapeRecordProperties accessor = new BuiltinShapeRecordProperties();
        // The fourth PropertyDescriptor argument is the index later passed to __pika$PropertyGet
        // and __pika$PropertySet. For example, "topEnd" is given 3, so both methods take the case
        // 3 branch for it. Adding a property means giving it the next index, 7, and adding a case
        // 7 to both switches.
        descriptor = new RecordDescriptor(BuiltinShapeRecord.class, new TypeMetadata[]{new TypeMetadata(RecordAnnotation.class, false, kotlin.collections.MapsKt.emptyMap(), 28)}, new PropertyDescriptor[]{new PropertyDescriptor("type", new TypeMetadata[]{new TypeMetadata(Field.class, false, kotlin.collections.MapsKt.emptyMap(), 28)}, TypeRefs.typeOf(BuiltinShapeType.class, false, null), 0, accessor), new PropertyDescriptor("radius", new TypeMetadata[]{new TypeMetadata(Field.class, false, kotlin.collections.MapsKt.emptyMap(), 28)}, TypeRefs.floatType, 1, accessor), new PropertyDescriptor("topStart", new TypeMetadata[]{new TypeMetadata(Field.class, false, kotlin.collections.MapsKt.emptyMap(), 28)}, TypeRefs.floatType, 2, accessor), new PropertyDescriptor("topEnd", new TypeMetadata[]{new TypeMetadata(Field.class, false, kotlin.collections.MapsKt.emptyMap(), 28)}, TypeRefs.floatType, 3, accessor), new PropertyDescriptor("bottomStart", new TypeMetadata[]{new TypeMetadata(Field.class, false, kotlin.collections.MapsKt.emptyMap(), 28)}, TypeRefs.floatType, 4, accessor), new PropertyDescriptor("bottomEnd", new TypeMetadata[]{new TypeMetadata(Field.class, false, kotlin.collections.MapsKt.emptyMap(), 28)}, TypeRefs.floatType, 5, accessor), new PropertyDescriptor("name", new TypeMetadata[]{new TypeMetadata(Field.class, false, kotlin.collections.MapsKt.emptyMap(), 28)}, TypeRefs.typeOf(MaterialShapeType.class, true, null), 6, accessor)}, new Slot[]{new Slot(26), new Slot(26), new Slot(26), new Slot(26), new Slot(26), new Slot(26), new Slot(26), new Slot(26), new Slot(26), new Slot(26), new Slot(26)});
    }

    @Override
    public final Object __pika$PropertyGet(Object obj, int i) {
        switch (i) {
            case 0:
                // Calling getClass() on a null record throws NullPointerException before the cast,
                // so a missing record fails here rather than inside the getter.
                obj.getClass();
                return ((BuiltinShapeRecord) obj).getType();
            case 1:
                obj.getClass();
                return ((BuiltinShapeRecord) obj).getRadius();
            case 2:
                obj.getClass();
                return ((BuiltinShapeRecord) obj).getTopStart();
            case 3:
                obj.getClass();
                return ((BuiltinShapeRecord) obj).getTopEnd();
            case 4:
                obj.getClass();
                return ((BuiltinShapeRecord) obj).getBottomStart();
            case 5:
                obj.getClass();
                return ((BuiltinShapeRecord) obj).getBottomEnd();
            case 6:
                obj.getClass();
                return ((BuiltinShapeRecord) obj).getName();
            default:
                // An index outside 0 to 6 is reported through ErrorLog.fail with the index as
                // text. If that call returns normally, the getter yields null.
                ErrorLog.fail(String.valueOf(i));
                return null;
        }
    }

    @Override
    public final void __pika$PropertySet(Object obj, int i, Object obj2) {
        // The value is cast to the field's declared type, so a value of the wrong type throws
        // ClassCastException. A null value is stored as null, which the Float fields can hold.
        switch (i) {
            case 0:
                ((BuiltinShapeRecord) obj).type = (BuiltinShapeType) obj2;
                return;
            case 1:
                ((BuiltinShapeRecord) obj).radius = (Float) obj2;
                return;
            case 2:
                ((BuiltinShapeRecord) obj).topStart = (Float) obj2;
                return;
            case 3:
                ((BuiltinShapeRecord) obj).topEnd = (Float) obj2;
                return;
            case 4:
                ((BuiltinShapeRecord) obj).bottomStart = (Float) obj2;
                return;
            case 5:
                ((BuiltinShapeRecord) obj).bottomEnd = (Float) obj2;
                return;
            case 6:
                ((BuiltinShapeRecord) obj).name = (MaterialShapeType) obj2;
                return;
            default:
                // An unknown index is reported the same way as in the getter, and no field is
                // written.
                ErrorLog.fail(String.valueOf(i));
                return;
        }
    }
}
