// Stand-in for a generated record property: its name, annotations, type, index and the accessor that reads and writes it.
package unnamed;

public record PropertyDescriptor(String name, TypeMetadata[] annotations, ClassType type, int index, PropertyAccessor accessor) {
}
