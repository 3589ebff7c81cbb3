package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RuntimeTreesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static List<Object> walk(File start, TraversalOrder order) {
        List<Object> files = new ArrayList<>();
        FileTreeIterator it = new FileTreeIterator(new FileSpec(start, order));
        while (it.hasNext()) {
            files.add(it.next());
        }
        return files;
    }

    @Test
    public void fileTreeIteratorWalksBothOrders() throws Exception {
        File root = tmp.newFolder("root");
        File a = new File(root, "a.txt");
        File sub = new File(root, "sub");
        File b = new File(sub, "b.txt");
        assertTrue(a.createNewFile() && sub.mkdir() && b.createNewFile());
        List<Object> down = walk(root, TraversalOrder.TOP_DOWN);
        assertEquals(4, down.size());
        assertEquals(root, down.get(0));
        assertTrue(down.contains(a) && down.indexOf(sub) < down.indexOf(b));
        List<Object> up = walk(root, TraversalOrder.BOTTOM_UP);
        assertEquals(4, up.size());
        assertEquals(root, up.get(3));
        assertTrue(up.contains(a) && up.indexOf(b) < up.indexOf(sub));
        assertEquals(List.of(b), walk(b, TraversalOrder.BOTTOM_UP));
        assertTrue(walk(new File(root, "missing"), TraversalOrder.TOP_DOWN).isEmpty());
    }

    /** A type: name, nullability, arguments (star = leaf), variance, or flexible bounds. */
    static final class T implements Subtree, Ref, Child, Link {
        final String name;
        boolean nullable;
        boolean star;
        int variance;
        T lower;
        T upper;
        final T[] args;

        T(String name, T... args) {
            this.name = name;
            this.args = args;
        }
    }

    static final TreeContext CONTEXT = new TreeContext() {
        public int childCount(TreeNode n) { return ((T) n).args.length; }
        public boolean label(TreeNode n) { return ((T) n).nullable; }
        public boolean arity(TreeNode n) { return false; }
        public Object body(TreeNode n) { return ((T) n).name; }
        public boolean sameLabel(Object l, Object r) { return l.equals(r); }
        public boolean sameNode(TreeNode l, TreeNode r) { return l == r; }
        public Child childAt(TreeNode n, int i) { return ((T) n).args[i]; }
        public boolean isLeaf(Child c) { return ((T) c).star; }
        public int key(Child c) { return ((T) c).variance; }
        public Ref refOf(Child c) { return (T) c; }
        public Subtree subtreeOf(TreeRef r) { return ((T) r).lower == null ? (T) r : null; }
        public Link linkOf(TreeRef r) { return ((T) r).lower != null ? (T) r : null; }
        public TreeNode targetOf(Link l) { return ((T) l).lower; }
        public TreeNode siblingOf(Link l) { return ((T) l).upper; }
    };

    @Test
    public void treeComparatorTellsEqualAndUnequalTreesApart() {
        assertTrue(TreeComparator.areEquivalent(CONTEXT, new T("List", new T("Int")), new T("List", new T("Int"))));
        assertFalse(TreeComparator.areEquivalent(CONTEXT, new T("List", new T("Int")), new T("List", new T("String"))));
        T nullable = new T("List", new T("Int"));
        nullable.nullable = true;
        assertFalse(TreeComparator.areEquivalent(CONTEXT, new T("List", new T("Int")), nullable));
        T in = new T("Int");
        in.variance = 1;
        assertFalse(TreeComparator.areEquivalent(CONTEXT, new T("List", new T("Int")), new T("List", in)));
        // Star arguments are equal whatever they hold, but not to a plain argument.
        T star1 = new T("Int");
        T star2 = new T("String");
        star1.star = star2.star = true;
        assertTrue(TreeComparator.areEquivalent(CONTEXT, new T("List", star1), new T("List", star2)));
        assertFalse(TreeComparator.areEquivalent(CONTEXT, new T("List", star1), new T("List", new T("Int"))));
        // Flexible types compare both bounds; a flexible type never matches a simple one.
        assertTrue(TreeComparator.areSameNodes(CONTEXT, flexible("Int"), flexible("Int")));
        assertFalse(TreeComparator.areSameNodes(CONTEXT, flexible("Int"), flexible("Long")));
        assertFalse(TreeComparator.areSameNodes(CONTEXT, flexible("Int"), new T("Int")));
    }

    private static T flexible(String name) {
        T t = new T(name);
        t.lower = new T(name);
        t.upper = new T(name);
        t.upper.nullable = true;
        return t;
    }

    @Test
    public void mapViewBaseAndSubListViewTheirBackingData() {
        Map<String, Object> data = new HashMap<>(Map.of("k", 1));
        BackingMap map = new BackingMap(data);
        assertSame(map.asMap(), map.asMap());
        data.put("j", 2);
        assertEquals(data, map.asMap());
        assertTrue(map.keySet().contains("j"));
        assertEquals(new BackingMap(new HashMap<>(data)), map);
        assertEquals(data.hashCode(), map.hashCode());
        assertEquals(data.toString(), map.toString());

        Object[] items = {"a", "b", "c", "d", "e", "f", "g", "h"};
        ImmutableSequence base = new ImmutableSequence(0) {
            public Object get(int i) { return items[i]; }
            public int size() { return items.length; }
            public Object[] internalArray() { return items; }
            public int internalArrayStart() { return 0; }
            public int internalArrayEnd() { return items.length; }
        };
        SubList view = new SubList(base, 5, 3);
        assertEquals(List.of("f", "g", "h"), view);
        assertThrows(IndexOutOfBoundsException.class, () -> view.get(3));
        ImmutableSequence inner = view.subList(1, 3);
        assertEquals(List.of("g", "h"), inner);
        assertEquals(6, inner.internalArrayStart());
        assertEquals(8, inner.internalArrayEnd());
        assertSame(items, inner.internalArray());
        assertThrows(IndexOutOfBoundsException.class, () -> view.subList(2, 4));
    }
}
