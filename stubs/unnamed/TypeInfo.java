// Stand-in for a generated type-info interface: the raw class, its nullability and its record descriptor.
package unnamed;

public interface TypeInfo {
    RecordDescriptor descriptor();

    Class rawClass();

    boolean isNullable();
}
