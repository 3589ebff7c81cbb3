// Stand-in for Fresco's PoolParams: the settings a pool is built with.
package unnamed;

public class Options {
}
