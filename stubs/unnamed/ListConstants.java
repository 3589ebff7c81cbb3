// Stand-in for Guava's shared iterator over the empty list.
package unnamed;

public final class ListConstants {
    public static final ListCursor EMPTY_CURSOR = new ListCursor(RegularList.EMPTY);
}
