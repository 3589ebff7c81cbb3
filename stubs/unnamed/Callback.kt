// Stand-in for Compose's global write observer lambda: a state write sends one change signal unless one is already pending.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.SendChannel

class Callback(kind: Int, val scheduled: AtomicBoolean, val signals: SendChannel<Unit>) : (Any) -> Unit {
    override fun invoke(state: Any) {
        if (scheduled.compareAndSet(false, true)) {
            signals.trySend(Unit)
        }
    }
}
