package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine ModuleCallback case 9 launches: restyles the chat notification and completes the
 * promise with the answer (true when restyled).
 */
class NotifyCoroutine(
  private val promise: PromiseCallback,
  private val module: TableUpNotifyModule,
  private val context: Context,
  private val notifTag: String,
  private val config: Map<String, Any?>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    promise.complete(module.restyleChat(context, notifTag, config))
  }
}
