/*
 * Singleton type description for plain Object: its raw class is Object, it accepts null, and it
 * has no record descriptor.
 */
package unnamed;

public final class ObjectTypeInfo implements TypeInfo {
    public static final ObjectTypeInfo INSTANCE = new ObjectTypeInfo();

    @Override
    public final RecordDescriptor descriptor() {
        return null;
    }

    @Override
    public final Class rawClass() {
        return Object.class;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }
}
