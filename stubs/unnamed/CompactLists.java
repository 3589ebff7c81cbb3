// Stand-in for Guava's ImmutableList.asImmutableList: the first count slots as a list, the shared empty list for none.
package unnamed;

public final class CompactLists {
    public static CompactList of(int count, Object[] items) {
        return count == 0 ? RegularList.EMPTY : new RegularList(count, items);
    }
}
