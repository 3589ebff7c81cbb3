// Stand-in for Expo's Module base: a module gives its definition and reaches the host through appContext.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext
import unnamed.ModuleDefinitionData

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinitionData

  fun sendEvent(name: String, body: Map<*, *>?) {
    appContext.host.sendEvent(name, body)
  }
}
