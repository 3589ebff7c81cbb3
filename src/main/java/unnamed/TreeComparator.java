/*
 * Checks two trees reached through a TreeContext for structural equivalence. areEquivalent
 * compares node-level properties, then children position by position. areSameNodes resolves a pair
 * of references to subtrees or to links and recurses back into areEquivalent. The two methods call
 * each other, so recursion depth follows tree depth.
 */
package unnamed;

public abstract class TreeComparator {
    public static boolean areEquivalent(TreeContext treeContext, TreeNode left, TreeNode right) {
        // Cheap checks come first: any difference in child count, label, arity or body rejects the
        // pair before children are visited.
        if (treeContext.childCount(left) != treeContext.childCount(right) || treeContext.label(left) != treeContext.label(right) || treeContext.arity(left) != treeContext.arity(right) || !treeContext.sameLabel(treeContext.body(left), treeContext.body(right))) {
            return false;
        }
        // If the context reports the same node, the children are not walked.
        if (treeContext.sameNode(left, right)) {
            return true;
        }
        int childCount = treeContext.childCount(left);
        for (int i = 0; i < childCount; i++) {
            Child childAt = treeContext.childAt(left, i);
            Child childAt2 = treeContext.childAt(right, i);
            // Leaf children are matched only on being leaves; their contents are not compared
            // here.
            if (treeContext.isLeaf(childAt) != treeContext.isLeaf(childAt2)) {
                return false;
            }
            if (!treeContext.isLeaf(childAt)) {
                if (treeContext.key(childAt) != treeContext.key(childAt2)) {
                    return false;
                }
                // getClass acts as a null check, so a non-leaf child without a ref throws
                // NullPointerException.
                Ref refOf = treeContext.refOf(childAt);
                refOf.getClass();
                Ref refOf2 = treeContext.refOf(childAt2);
                refOf2.getClass();
                if (!areSameNodes(treeContext, refOf, refOf2)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean areSameNodes(TreeContext treeContext, TreeRef left, TreeRef right) {
        // Identical references match at once, without any lookups.
        if (left == right) {
            return true;
        }
        Subtree subtreeOf = treeContext.subtreeOf(left);
        Subtree subtreeOf2 = treeContext.subtreeOf(right);
        // Subtrees are compared only when both refs have one. Otherwise both must have links, and
        // a link pair matches only when both targets and both siblings are equivalent. Any other
        // mix returns false.
        if (subtreeOf != null && subtreeOf2 != null) {
            return areEquivalent(treeContext, subtreeOf, subtreeOf2);
        }
        Link linkOf = treeContext.linkOf(left);
        Link linkOf2 = treeContext.linkOf(right);
        return linkOf != null && linkOf2 != null && areEquivalent(treeContext, treeContext.targetOf(linkOf), treeContext.targetOf(linkOf2)) && areEquivalent(treeContext, treeContext.siblingOf(linkOf), treeContext.siblingOf(linkOf2));
    }
}
