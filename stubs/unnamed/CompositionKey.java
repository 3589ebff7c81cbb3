// Stand-in for the library's selectable item key: an index the item's callback moves.
package unnamed;

public final class CompositionKey {
    public int index;

    public CompositionKey(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
