// Stand-in for the unmodifiable list Guava's ImmutableList.Builder builds.
package unnamed;

public final class BuiltList extends CompactList {
    public BuiltList(int count, Object[] items) {
        super(count, items);
    }
}
