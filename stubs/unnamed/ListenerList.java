// Stand-in for a library's copy-on-write list of status listeners.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerList {
    public final CopyOnWriteArrayList<StatusListener> listeners = new CopyOnWriteArrayList<>();

    public ListenerList(int kind) {
    }

    public void add(StatusListener listener) {
        listeners.add(listener);
    }
}
