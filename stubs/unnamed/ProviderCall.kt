// Stand-in for a library module whose provider call (BackupKeyCoroutine's runProviderCall) is registered with the host.
package unnamed

import expo.modules.kotlin.modules.Module

class ProviderCall(private val call: () -> Any?) : Module() {
  fun execute() = call()

  override fun definition() = ModuleDefinition {
    Name("ProviderCall")
    AsyncFunction("executeAsync") Coroutine { -> runProviderCall() }
  }
}
