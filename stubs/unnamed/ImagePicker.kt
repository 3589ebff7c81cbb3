// Stand-in for expo-image-picker's module: keeps a pick that finished while JavaScript was away until it asks for it (pickImages).
package unnamed

import expo.modules.kotlin.modules.Module

class ImagePicker : Module() {
  var pendingPick: PendingPick? = null

  val mediaReader: MediaReader
    get() = MediaReader(appContext.reactContext!!)

  override fun definition() = ModuleDefinition {
    Name("ExponentImagePicker")
    AsyncFunction("getPendingResultAsync") Coroutine { -> pickImages() }
  }
}
