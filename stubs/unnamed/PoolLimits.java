// Stand-in for Fresco's bucket limits: a bucket's free list is not length-bounded.
package unnamed;

public final class PoolLimits {
    public static final int maxLength = Integer.MAX_VALUE;
}
