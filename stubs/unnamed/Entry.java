// Stand-in for Fresco's Bucket: free items of one size, with its length limit and in-use count.
package unnamed;

import java.util.Queue;

public class Entry {
    public final int itemSize;
    public final int maxLength;
    public int inUseLength;
    public Queue list;

    public Entry(int itemSize, int maxLength, int inUseLength) {
        this.itemSize = itemSize;
        this.maxLength = maxLength;
        this.inUseLength = inUseLength;
    }
}
