/*
 * Tests tree utilities. FileTreeIterator walks a directory top-down and bottom-up. TreeComparator
 * compares trees through a TreeContext that the test implements over its own type T, where a T
 * with a lower bound is a link to two bounds and any other T is a plain subtree. BackingMap views
 * a live map. SubList views over an ImmutableSequence add their offset to the base indexes.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.io.FileWalkDirection;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RuntimeTreesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static List<Object> walk(File start, FileWalkDirection order) {
        List<Object> files = new ArrayList<>();
        // Collects every file the iterator yields, in the order it yields them.
        new FileTreeIterator(new FileSpec(start, order)).forEachRemaining(files::add);
        return files;
    }

    @Test
    public void fileTreeIteratorWalksBothOrders() throws Exception {
        File root = tmp.newFolder("root");
        File sub = new File(root, "sub");
        File b = new File(sub, "b.txt");
        assertTrue(sub.mkdir() && b.createNewFile());
        assertEquals(List.of(root, sub, b), walk(root, FileWalkDirection.TOP_DOWN));
        assertEquals(List.of(b, sub, root), walk(root, FileWalkDirection.BOTTOM_UP));
        // A missing start yields nothing at all, not even the start itself.
        assertTrue(walk(new File(root, "missing"), FileWalkDirection.TOP_DOWN).isEmpty());
    }

    /** A type: name and arguments, or (lower set) a flexible type with two bounds. */
    static final class T implements Subtree, Ref, Child, Link {
        final String name;
        final T[] args;
        /**
         * A non-null lower marks a flexible type; CONTEXT checks it to decide between subtree and
         * link.
         */
        T lower;
        T upper;

        T(String name, T... args) {
            this.name = name;
            this.args = args;
        }
    }

    /**
     * Children are args, the body is the name compared with equals, and nodes match only by
     * identity; label, arity, isLeaf and key give the same constant for every node.
     */
    static final TreeContext CONTEXT = new TreeContext() {
        public int childCount(TreeNode n) { return ((T) n).args.length; }
        public boolean label(TreeNode n) { return false; }
        public boolean arity(TreeNode n) { return false; }
        public Object body(TreeNode n) { return ((T) n).name; }
        public boolean sameLabel(Object l, Object r) { return l.equals(r); }
        public boolean sameNode(TreeNode l, TreeNode r) { return l == r; }
        public Child childAt(TreeNode n, int i) { return ((T) n).args[i]; }
        public boolean isLeaf(Child c) { return false; }
        public int key(Child c) { return 0; }
        public Ref refOf(Child c) { return (T) c; }
        // Exactly one of subtreeOf and linkOf is non-null for a T, chosen by whether lower is set;
        // a link's target is lower and its sibling is upper.
        public Subtree subtreeOf(TreeRef r) { return ((T) r).lower == null ? (T) r : null; }
        public Link linkOf(TreeRef r) { return ((T) r).lower != null ? (T) r : null; }
        public TreeNode targetOf(Link l) { return ((T) l).lower; }
        public TreeNode siblingOf(Link l) { return ((T) l).upper; }
    };

    /**
     * flexible("Int") has lower bound "Int" and upper bound "Int?".
     */
    private static T flexible(String name) {
        T t = new T(name);
        t.lower = new T(name);
        t.upper = new T(name + "?");
        return t;
    }

    @Test
    public void treeComparatorTellsEqualAndUnequalTreesApart() {
        // Same names with the same shape are equivalent; changing the inner name from Int to
        // String makes them unequal.
        assertTrue(TreeComparator.areEquivalent(CONTEXT, new T("List", new T("Int")), new T("List", new T("Int"))));
        assertFalse(TreeComparator.areEquivalent(CONTEXT, new T("List", new T("Int")), new T("List", new T("String"))));
        // Flexible types compare both bounds.
        assertTrue(TreeComparator.areSameNodes(CONTEXT, flexible("Int"), flexible("Int")));
        // Int and Long differ in both bounds, so the nodes are not the same.
        assertFalse(TreeComparator.areSameNodes(CONTEXT, flexible("Int"), flexible("Long")));
    }

    @Test
    public void mapViewBaseAndSubListViewTheirBackingData() {
        Map<String, Object> data = new HashMap<>();
        BackingMap map = new BackingMap(data);
        // The entry is added after construction yet is still visible, so the map views data rather
        // than copying it.
        data.put("j", 2);
        assertEquals(data, map.asMap());
        assertTrue(map.keySet().contains("j"));
        // Equality compares contents, so a BackingMap over a separate map with the same entries is
        // equal.
        assertEquals(new BackingMap(Map.of("j", 2)), map);
        assertEquals(data.toString(), map.toString());

        List<Object> items = List.of("a", "b", "c", "d");
        // A four-item base whose internal range runs from 0 to 4.
        ImmutableSequence base = new ImmutableSequence(0) {
            public Object get(int i) { return items.get(i); }
            public int size() { return items.size(); }
            public Object[] internalArray() { return null; }
            public int internalArrayStart() { return 0; }
            public int internalArrayEnd() { return 4; }
        };
        // A view of base indexes 1 up to 3, holding b and c.
        SubList view = new SubList(base, 1, 3);
        // Offsets add to the view's start: 1 + 1 = 2 up to 1 + 3 = 4, giving c and d with an
        // internal start of 2.
        ImmutableSequence inner = view.subList(1, 3);
        assertEquals(List.of("c", "d"), inner);
        assertEquals(2, inner.internalArrayStart());
        // Index 3 on the view is expected to throw IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException.class, () -> view.get(3));
    }
}
