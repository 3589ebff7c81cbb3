// Stand-in for Expo's AppContext: what a module reaches of the host (React context, activity, proxies).
package expo.modules.kotlin

import android.app.Activity
import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext
import java.lang.ref.Reference
import java.lang.ref.WeakReference

class AppContext(reactContext: ReactApplicationContext, val host: ModuleHost) {
  @JvmField
  val cachedReactApplicationContext = WeakReference(reactContext)

  @JvmField
  val reactContextHolder = ReactContextHolder(cachedReactApplicationContext)

  @JvmField
  var legacyModulesProxyHolder: Reference<*>? = null

  val reactContext: Context?
    get() = cachedReactApplicationContext.get()

  val currentActivity: Activity?
    get() = cachedReactApplicationContext.get()?.currentActivity

  fun findActivity(): Activity? = currentActivity

  /** The activity in front; throws when there is none. */
  val throwingActivity: Activity
    get() = checkNotNull(currentActivity) { "Current activity not found" }

  class ReactContextHolder(private val ref: Reference<ReactApplicationContext>) {
    fun currentContext(): ReactApplicationContext? = ref.get()

    fun getReactContext(): ReactApplicationContext? = ref.get()
  }
}
