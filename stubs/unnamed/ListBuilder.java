// Stand-in for Guava's ImmutableList.Builder: collects items, then builds an unmodifiable list of them.
package unnamed;

import java.util.ArrayList;

public final class ListBuilder extends ArrayList<Object> {
    public ListBuilder(int capacity) {
        super(capacity);
    }

    public BuiltList build() {
        return new BuiltList(size(), toArray());
    }
}
