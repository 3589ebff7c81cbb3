// Stand-in for a simple type a reference resolves to (Kotlin's SimpleTypeMarker).
package unnamed;

public interface Subtree extends TreeNode {
}
