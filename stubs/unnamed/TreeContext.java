// Stand-in for Kotlin's TypeSystemContext: answers questions about the types it is asked to compare.
package unnamed;

public interface TreeContext {
    int childCount(TreeNode node);

    boolean label(TreeNode node);

    boolean arity(TreeNode node);

    Object body(TreeNode node);

    boolean sameLabel(Object left, Object right);

    boolean sameNode(TreeNode left, TreeNode right);

    Child childAt(TreeNode node, int index);

    boolean isLeaf(Child child);

    int key(Child child);

    Ref refOf(Child child);

    Subtree subtreeOf(TreeRef ref);

    Link linkOf(TreeRef ref);

    TreeNode targetOf(Link link);

    TreeNode siblingOf(Link link);
}
