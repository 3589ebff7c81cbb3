// Stand-in for a buffer pool (R8-merged class, picked by its class id).
package unnamed;

public final class BufferPool {
    public BufferPool(int classId) {
    }
}
