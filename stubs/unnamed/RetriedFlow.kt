// Stand-in name for the upstream kotlinx Flow that retryWhen collects again.
package unnamed

typealias RetriedFlow = kotlinx.coroutines.flow.Flow<Any?>
