/*
 * Supports speech on the character detail screen: it creates the engine, speaks text that waited
 * for engine init, and opens the system's voice-data installer.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.widget.Toast
import java.util.Locale
import net.lorbetix.write.CharacterDetailActivity
import net.lorbetix.write.R

/** The detail's text to speech: the engine, what was asked before it started, and the voice data. */
object SpeechHelper {
    /**
     * A null engine name selects the system default engine.
     */
    fun createTextToSpeech(context: Context, listener: TextToSpeech.OnInitListener, engine: String?): TextToSpeech =
        TextToSpeech(context, listener, engine)

    /** Speaks [text], which waited for the engine; an engine that failed shows it instead. */
    fun handleInit(activity: CharacterDetailActivity, status: Int, text: CharSequence?, locales: Array<Locale>?) {
        // The pending text is cleared first, even when there is nothing to speak.
        activity.getViewModel().setPendingText(null)
        val tts = activity.getTextToSpeech()
        if (text == null) return
        if (status == TextToSpeech.SUCCESS && tts != null) {
            // Null or empty locales fall back to the device default locale.
            val wanted = locales?.takeIf { it.isNotEmpty() } ?: arrayOf(Locale.getDefault())
            activity.startSpeaking(wanted, null, KeyboardLayoutProvider.instance.createSpeech(text, tts, wanted), tts, null)
        } else {
            // Without a working engine, the text goes to the activity's speakText instead.
            activity.speakText(text)
        }
    }

    /** Asks the system to install the voice data text to speech lacks. */
    fun requestInstall(activity: Activity) {
        try {
            activity.startActivity(Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA))
        } catch (e: android.content.ActivityNotFoundException) {
            // When no activity handles the install intent, a short toast is shown in place of a
            // crash.
            Toast.makeText(activity, R.string.detail_no_speech, Toast.LENGTH_SHORT).show()
        }
    }
}
