// Stand-in for Fresco's PoolStatsTracker: told about a pool's use.
package unnamed;

public interface Listener {
}
