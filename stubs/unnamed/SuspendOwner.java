// Stand-in for a library object whose suspend step is in state-machine form: it is re-entered with its HostContinuation.
package unnamed;

public interface SuspendOwner {
    Object step(HostContinuation continuation);
}
