// Stand-in name for the upstream kotlinx Flow an operator collects.
package unnamed

typealias UpstreamFlow = kotlinx.coroutines.flow.Flow<Any?>
