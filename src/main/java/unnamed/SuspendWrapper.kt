package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * label selects the operator: 0 catch handler, 1 retry loop, 2 take-while forwarding, other values
 * transform. The cast of receiver depends on it.
 */
class SuspendWrapper(val delegate: SuspendFunction, val receiver: Any, val label: Int) : SuspendFunction {
    override suspend fun collect(collector: ValueCollector) {
        when (label) {
            0 -> {
            // A null result ends collection without calling the handler.
            val failure = FlowCatching.catchErrors(delegate, collector) ?: return

            (receiver as CatchAction).handle(collector, failure)
        }
            1 -> {
            var retries = 0L

            var failure = FlowCatching.catchErrors(delegate, collector) ?: return

            // Re-collect while the predicate accepts the failure; otherwise rethrow it.
            while ((receiver as RetryPredicate).shouldRetry(collector, failure, retries)) {
                // retries is the count of attempts already retried, so the first shouldRetry call
                // sees 0.
                retries += 1

                failure = FlowCatching.catchErrors(delegate, collector) ?: return
            }

            throw failure
        }
            2 -> {
            val forwarder = ForwardingCollector(4, receiver as WhileAction, collector)
            try {
                delegate.collect(forwarder)
            } catch (e: AbortException) {
                // Only an abort raised by this collector ends the collection quietly.
                if (e.owner !== forwarder) {
                    throw e
                }

                // After a quiet abort, cancellation of the caller's job still surfaces here.
                coroutineContext.ensureActive()
            }
        }
            else -> {
            val forwarder = ForwardingCollector(10, collector, receiver as TransformAction)
            delegate.collect(forwarder)
        }
        }
    }
}
