/*
 * View over a range of another ImmutableSequence, defined by an offset and a size; it hands out
 * the backing list's array instead of copying it.
 */
package unnamed;

public final class SubList extends ImmutableSequence {
    public final transient int offset;
    public final transient int size;
    public final ImmutableSequence backingList;

    public SubList(ImmutableSequence list, int offset, int size) {
        super(3);
        this.backingList = list;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // The index is checked against this view's size and then shifted by offset; with offset 2,
        // index 1 reads backing index 3.
        java.util.Objects.checkIndex(index, this.size);
        return this.backingList.get(index + this.offset);
    }

    @Override
    public Object[] internalArray() {
        return this.backingList.internalArray();
    }

    @Override
    public ImmutableSequence subList(int fromIndex, int toIndex) {
        java.util.Objects.checkFromToIndex(fromIndex, toIndex, this.size);
        // Bounds are checked against this view, then the new sublist is requested from the backing
        // list with both ends shifted by offset.
        return this.backingList.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public int internalArrayStart() {
        return this.backingList.internalArrayStart() + this.offset;
    }

    @Override
    public int internalArrayEnd() {
        // End is start plus size, so the half-open array range covers exactly this view's
        // elements.
        return this.backingList.internalArrayStart() + this.offset + this.size;
    }

    @Override
    public int size() {
        return this.size;
    }
}
