// Stand-in for Kotlin's compiled suspend lambda: a continuation that runs its state machine on each resume and hands the outcome to its completion.
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class SuspendLambda(arity: Int, private val completion: Continuation?) : Continuation {
    abstract fun create(value: Any?, completion: Continuation?): Continuation

    /** result is the raw resumed value: the value itself, or a failure that ResultChecks.throwOnFailure rethrows. */
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result.fold({ it }, { ResultChecks.failure(it) })) }
        if (outcome.getOrNull() !== CoroutineSingletons.COROUTINE_SUSPENDED) completion!!.resumeWith(outcome)
    }
}
