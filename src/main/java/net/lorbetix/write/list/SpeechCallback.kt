package net.lorbetix.write.list

import android.speech.tts.UtteranceProgressListener

/** Follows the list's recordings and spoken labels: [speaking] while one plays. */
class SpeechCallback : UtteranceProgressListener() {
    @Volatile
    var speaking: Boolean = false
        private set

    override fun onStart(utteranceId: String?) {
        speaking = true
    }

    override fun onDone(utteranceId: String?) {
        speaking = false
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        speaking = false
    }
}
