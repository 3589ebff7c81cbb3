// Stand-in for kotlinx's internal catchImpl: collects upstream into the collector and returns an upstream failure (null when it completes).
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

object FlowCatching {
    suspend fun catchErrors(upstream: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
        var fromDownstream: Throwable? = null
        try {
            upstream.collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    fromDownstream = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            // A failure of the collector itself, or the caller's cancellation, is not caught.
            if (e === fromDownstream || !currentCoroutineContext().isActive) throw e
            return e
        }
        return null
    }
}
