// Stand-in name for kotlinx's Flow: a cold stream collected with a collector.
package unnamed

typealias SuspendFunction = kotlinx.coroutines.flow.Flow<Any?>
