// Stand-in for the type an argument refers to (Kotlin's KotlinTypeMarker from getType()).
package unnamed;

public interface Ref extends TreeRef {
}
