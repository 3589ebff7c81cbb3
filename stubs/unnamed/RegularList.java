// Stand-in for Guava's RegularImmutableList, with its shared empty list.
package unnamed;

public final class RegularList extends CompactList {
    public static final RegularList EMPTY = new RegularList(0, new Object[0]);

    public RegularList(int count, Object[] items) {
        super(count, items);
    }
}
