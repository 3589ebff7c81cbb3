/*
 * Holds one shared ObjectPool built from PoolFactory(23).
 */
package unnamed;

public abstract class DefaultPool {
   public static final ObjectPool instance = new ObjectPool(new PoolFactory(23));
}
