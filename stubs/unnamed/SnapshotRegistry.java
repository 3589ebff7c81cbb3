// Stand-in for Compose's global snapshot state: its lock, global write observers, the current global snapshot's modified set, and apply notifications.
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnapshotRegistry {
    public static final Object lock = new Object();
    public static List<Function1<Object, Unit>> writeObservers = Collections.emptyList();
    public static final List<Function1<Set<Object>, Unit>> applyObservers = new CopyOnWriteArrayList<>();
    public static GlobalSnapshot current = new GlobalSnapshot();

    // Applies the global snapshot's changes: a fresh snapshot starts and the apply observers get the changed set.
    public static void notifyChanges() {
        Set<Object> changes;
        synchronized (lock) {
            changes = current.modified;
            if (changes.isEmpty()) {
                return;
            }
            current = new GlobalSnapshot();
        }
        for (Function1<Set<Object>, Unit> observer : applyObservers) {
            observer.invoke(changes);
        }
    }

    public static final class GlobalSnapshot {
        public final Set<Object> modified = Collections.synchronizedSet(new HashSet<>());
    }
}
