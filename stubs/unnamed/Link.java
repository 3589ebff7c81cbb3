// Stand-in for a flexible type with two bounds (Kotlin's FlexibleTypeMarker).
package unnamed;

public interface Link {
}
