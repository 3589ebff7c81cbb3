// Stand-in for an object pool: the factory it makes its objects with.
package unnamed;

public final class ObjectPool {
    public final PoolFactory factory;

    public ObjectPool(PoolFactory factory) {
        this.factory = factory;
    }
}
