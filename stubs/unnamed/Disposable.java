// Stand-in for Compose's ObserverHandle of a global write observer: dispose unregisters the observer.
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class Disposable {
    private final Function1<Object, Unit> observer;

    public Disposable(int kind, Function1<Object, Unit> observer) {
        this.observer = observer;
    }

    public void dispose() {
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.writeObservers = CollectionsKt.minus(SnapshotRegistry.writeObservers, observer);
        }
    }
}
