package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * label selects the operator: 0 catch handler, 1 retry loop, 2 take-while forwarding, other values
 * transform. Casts of delegate and receiver depend on it.
 */
class SuspendWrapper(val delegate: SuspendFunction, val receiver: Any, val label: Int) : SuspendFunction {
    override suspend fun collect(value_: ValueCollector) {
        when (label) {
            0 -> {
            // A null result ends collection without calling the handler.
            val response = FlowCatching.catchErrors(delegate as UpstreamFlow, value_) ?: return

            (receiver as CatchAction).handle(value_, response)
        }
            1 -> {
            var retries = 0L

            var response = FlowCatching.catchErrors(delegate as RetriedFlow, value_) ?: return

            // Re-collect while the predicate accepts the failure; otherwise rethrow it.
            while ((receiver as RetryPredicate).shouldRetry(value_, response, retries)) {
                // retries is the count of attempts already retried, so the first shouldRetry call
                // sees 0.
                retries += 1

                response = FlowCatching.catchErrors(delegate as RetriedFlow, value_) ?: return
            }

            throw response
        }
            2 -> {
            val continuation = ForwardingCollector(4, receiver as WhileAction, value_)
            try {
                (delegate as UpstreamFlow).collect(continuation)
            } catch (e: AbortException) {
                // Only an abort raised by this collector ends the collection quietly.
                if (e.owner !== continuation) {
                    throw e
                }

                // After a quiet abort, cancellation of the caller's job still surfaces here.
                coroutineContext.ensureActive()
            }
        }
            else -> {
            val continuation = ForwardingCollector(10, value_, receiver as TransformAction)
            delegate.collect(continuation)
        }
        }
    }
}
