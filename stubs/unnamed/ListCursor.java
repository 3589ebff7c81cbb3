// Stand-in for Guava's unmodifiable list iterator: walks a list in order without changing it.
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class ListCursor implements Iterator<Object> {
    public final List<?> list;
    public int index;

    public ListCursor(List<?> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
