// Stand-in for Fresco's MemoryTrimmableRegistry: where a pool registers to be trimmed.
package unnamed;

public interface Dispatcher {
}
