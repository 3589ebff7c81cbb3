// Stand-in for Guava's ImmutableList: an unmodifiable list over the first count slots of an array.
package unnamed;

import java.util.AbstractList;
import java.util.Objects;

public class CompactList extends AbstractList {
    private final int count;
    private final Object[] items;

    public CompactList(int count, Object[] items) {
        this.count = count;
        this.items = items;
    }

    @Override
    public Object get(int index) {
        Objects.checkIndex(index, count);
        return items[index];
    }

    @Override
    public int size() {
        return count;
    }
}
