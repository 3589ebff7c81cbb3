// Stand-in for the compiled form's continuation type: Kotlin's own Continuation.
package unnamed

typealias Continuation = kotlin.coroutines.Continuation<Any?>
