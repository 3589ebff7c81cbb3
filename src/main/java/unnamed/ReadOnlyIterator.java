/*
 * Iterator whose behaviour depends on a kind chosen by the constructor used. The no-argument form
 * is an empty iterator, and the form taking a map buffer ignores its argument. No kind allows
 * removal.
 */
package unnamed;

import com.facebook.react.common.mapbuffer.WritableMapBuffer;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ReadOnlyIterator<T> implements Iterator<T>, kotlin.jvm.internal.markers.KMappedMarker {
    public final int kind;

    public ReadOnlyIterator(WritableMapBuffer data) {
        this.kind = 1;
    }

    /**
     * Kind 0: hasNext is false at once and next throws NoSuchElementException, which matches the
     * Iterator contract for an empty sequence.
     */
    public ReadOnlyIterator() {
        this.kind = 0;
    }

    @Override
    public boolean hasNext() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                throw null;
        }
    }

    @Override
    public T next() {
        switch (this.kind) {
            case 0:
                throw new NoSuchElementException();
            default:
                throw null;
        }
    }

    @Override
    public void remove() {
        // Both branches throw the same UnsupportedOperationException, so remove fails for every
        // kind.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
