// Stand-in for a library interface that unregisters a status listener.
package unnamed;

public interface ListenerRemover {
    void removeListener(StatusListener listener);
}
