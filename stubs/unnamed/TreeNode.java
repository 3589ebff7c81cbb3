// Stand-in for a type in the tree (Kotlin's KotlinTypeMarker/SimpleTypeMarker).
package unnamed;

public interface TreeNode {
}
