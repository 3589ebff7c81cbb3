// Stand-in for kotlinx's operator collectors: kind 4 forwards values while a predicate holds (takeWhile), others hand each value to a transform.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ForwardingCollector(val kind: Int, val first: Any, val second: Any) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 4) {
            // The first refused value aborts the upstream collection, marked as this collector's own.
            if (!(first as WhileAction).test(value)) throw AbortException(this)
            (second as FlowCollector<Any?>).emit(value)
        } else {
            (second as TransformAction).transform(first as FlowCollector<Any?>, value)
        }
    }
}
