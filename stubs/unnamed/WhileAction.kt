// Stand-in for the predicate of kotlinx's Flow.takeWhile.
package unnamed

interface WhileAction {
    suspend fun test(value: Any?): Boolean
}
