// Stand-in for a Fresco bucket whose free items sit in a linked list.
package unnamed;

public final class LinkedEntry extends Entry {
    public LinkedEntry(int itemSize, int maxLength, int inUseLength) {
        super(itemSize, maxLength, inUseLength);
    }
}
