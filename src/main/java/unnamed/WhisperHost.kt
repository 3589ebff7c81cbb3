package unnamed

import android.app.ActivityManager
import android.content.Context

/**
 * The speech module: transcribes a recording with the on-device whisper model and tells whether
 * transcription can run.
 */
class WhisperHost : BaseModule() {
  override fun definition() = module {
    name("TableUpSpeech")

    AsyncFunctionComponent("transcribe", arrayOf(String::class.java, String::class.java), WhisperTranscribeFunction(this@WhisperHost, 0))

    AsyncFunctionComponent("isAvailable", arrayOf(), WhisperTranscribeFunction(this@WhisperHost, 1))
  }

  companion object {
    // The model needs memory that low-RAM devices don't have.
    @JvmStatic
    fun isSupported(host: WhisperHost, context: Context): Boolean =
      context.getSystemService(ActivityManager::class.java)?.isLowRamDevice == false
  }
}
