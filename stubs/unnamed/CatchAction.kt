// Stand-in for the action of kotlinx's Flow.catch: handles an upstream failure, and may emit to the collector.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

interface CatchAction {
    suspend fun handle(collector: FlowCollector<Any?>, cause: Throwable)
}
