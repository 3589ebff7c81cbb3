// Stand-in for the compiled form's coroutine scope type: kotlinx.coroutines' own CoroutineScope.
package unnamed

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
