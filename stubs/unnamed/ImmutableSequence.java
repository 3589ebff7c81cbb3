// Stand-in for Guava's ImmutableList: an unchangeable list that may read from a shared array range.
package unnamed;

import java.util.AbstractList;
import java.util.Objects;

public abstract class ImmutableSequence extends AbstractList<Object> {
    public ImmutableSequence(int classId) {
    }

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();

    @Override
    public ImmutableSequence subList(int fromIndex, int toIndex) {
        Objects.checkFromToIndex(fromIndex, toIndex, size());
        return new SubList(this, fromIndex, toIndex - fromIndex);
    }
}
