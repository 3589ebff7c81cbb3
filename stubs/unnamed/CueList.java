// Stand-in for Guava's ImmutableList of cues: a fixed copy of the elements it was given.
package unnamed;

import java.util.AbstractList;

public final class CueList extends AbstractList<Object> {
    public static final CueList EMPTY = new CueList(new Object[0]);
    public final Object[] items;

    public CueList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
