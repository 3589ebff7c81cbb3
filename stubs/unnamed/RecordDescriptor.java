// Stand-in for a generated record descriptor: the record class, its annotations, its properties and its slots.
package unnamed;

public record RecordDescriptor(Class type, TypeMetadata[] annotations, PropertyDescriptor[] properties, Slot[] slots) {
}
