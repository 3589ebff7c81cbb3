// Stand-in for the action of kotlinx's Flow.transform: emits what it makes of each value.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

interface TransformAction {
    suspend fun transform(collector: FlowCollector<Any?>, value: Any?)
}
