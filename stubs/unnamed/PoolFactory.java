// Stand-in for an R8-merged factory class (picked by its class id) that a pool makes new objects with.
package unnamed;

public final class PoolFactory {
    public PoolFactory(int classId) {
    }
}
