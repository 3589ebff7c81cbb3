// Stand-in for a reference to a type (Kotlin's KotlinTypeMarker).
package unnamed;

public interface TreeRef {
}
