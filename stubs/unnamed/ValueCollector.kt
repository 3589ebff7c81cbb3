// Stand-in name for kotlinx's FlowCollector: receives the values a flow emits.
package unnamed

typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
