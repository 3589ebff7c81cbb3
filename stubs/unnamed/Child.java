// Stand-in for a type argument of a tree node (Kotlin's TypeArgumentMarker).
package unnamed;

public interface Child {
}
