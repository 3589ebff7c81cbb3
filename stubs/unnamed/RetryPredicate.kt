// Stand-in for the predicate of kotlinx's Flow.retryWhen: whether to collect again after a failure.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

interface RetryPredicate {
    suspend fun shouldRetry(collector: FlowCollector<Any?>, cause: Throwable, attempt: Long): Boolean
}
