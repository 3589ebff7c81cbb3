// Stand-in for the bridge's processing coroutine: hands each queued status to every registered listener.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ProcessingLoop(val bridge: CoroutineBridge, completion: Continuation<Unit>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (status in bridge.channel.statuses) {
            for (listener in bridge.callbacks.listeners) {
                listener.onStatus(status)
            }
        }
    }
}
