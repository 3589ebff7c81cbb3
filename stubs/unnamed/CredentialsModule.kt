// Stand-in for a saved-credentials module: registers getCredentials (BackupKeyCoroutine) with the host.
package unnamed

import expo.modules.kotlin.modules.Module

class CredentialsModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("Credentials")
    AsyncFunction("getCredentialsAsync") Coroutine { -> getCredentials() }
  }
}
