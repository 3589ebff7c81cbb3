// Stand-in for Kotlin's FileWalkDirection: directories before their contents, or after.
package unnamed;

public enum TraversalOrder {
    TOP_DOWN,
    BOTTOM_UP
}
