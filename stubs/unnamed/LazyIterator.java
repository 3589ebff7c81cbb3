// Stand-in for Kotlin's AbstractIterator: computes each item on demand; state 0 = not computed, 1 = ready, 2 = done.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LazyIterator implements Iterator<Object> {
    public int state;
    public Object nextItem;

    public abstract void advance();

    @Override
    public boolean hasNext() {
        if (state == 0) {
            advance();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 0;
        return nextItem;
    }
}
