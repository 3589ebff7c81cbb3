package expo.modules.tableupspeech

object WhisperBridge {
    /**
     * Volatile so a flag set on one thread is seen by others.
     */
    @Volatile
    @JvmField
    var libraryLoaded = false

    // Trascrizione nativa del file WAV con il modello indicato.
    external fun transcribe(modelPath: String, wavPath: String, language: String): String
}
