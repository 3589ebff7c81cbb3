// Stand-in for a library module whose reload call (BackupKeyCoroutine's runBackupRunner) is registered with the host.
package unnamed

import expo.modules.kotlin.modules.Module

class BackupRunner(private val call: () -> Unit) : Module() {
  fun reload() = call()

  override fun definition() = ModuleDefinition {
    Name("BackupRunner")
    AsyncFunction("reloadAsync") Coroutine { -> runBackupRunner() }
  }
}
