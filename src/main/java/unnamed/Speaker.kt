/*
 * Starts one TextToSpeech engine lazily and queues requests until its init callback reports a
 * status, then speaks each request with a locale and text chosen for its script. Per-utterance
 * listeners are kept by id, and the engine's progress callbacks are reposted to the main looper to
 * reach them. shutdown drops the engine and the status, so the next speak starts a fresh engine
 * and waits again.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.UUID

/**
 * The writer's text to speech, over Android's [TextToSpeech]. Text asked for before the engine is
 * ready waits for it. The listeners hear their utterance on the main thread. The conversion
 * [output] gives (the writer's current one) is spoken through KeyboardLayoutProvider.buildSpeech.
 */
class Speaker(context: Context, private val output: () -> TransliterationOutput?) {
    private val main = Handler(Looper.getMainLooper())
    /**
     * Null until the init result arrives; speakPending waits while it is null.
     */
    private var status: Int? = null
    private val pending = ArrayList<Utterance>()
    /**
     * onStart only reads an entry, while done, error and stop remove it, so a listener hears one
     * ending.
     */
    private val listeners = HashMap<String, UtteranceProgressListener>()

    private class Utterance(val id: String, val language: Short, val text: String, val params: Bundle?, val output: TransliterationOutput?)

    private val progress = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {
            main.post { utteranceId?.let { listeners[it] }?.onStart(utteranceId) }
        }

        override fun onDone(utteranceId: String?) {
            main.post { utteranceId?.let { listeners.remove(it) }?.onDone(utteranceId) }
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String?) {
            main.post { utteranceId?.let { listeners.remove(it) }?.onError(utteranceId, TextToSpeech.ERROR) }
        }

        override fun onStop(utteranceId: String?, interrupted: Boolean) {
            main.post { utteranceId?.let { listeners.remove(it) }?.onStop(utteranceId, interrupted) }
        }
    }

    private val appContext = context.applicationContext
    private var engine: TextToSpeech? = null

    /** The engine, started on first use. */
    private fun tts(): TextToSpeech = engine ?: TextToSpeech(appContext) { result ->
        main.post {
            status = result
            speakPending()
        }
    }.also {
        // Runs only for a new engine, because also binds tighter than the elvis; an existing
        // engine is returned untouched.
        it.setOnUtteranceProgressListener(progress)
        engine = it
    }

    /**
     * Speaks [text], written in the script [language], in the best locale the engine has for it.
     * Returns the utterance id (a new one when [utteranceId] is null), which [stop] takes.
     */
    fun speak(
        language: Short,
        text: String,
        params: Bundle?,
        utteranceId: String?,
        listener: UtteranceProgressListener?,
    ): String {
        val id = utteranceId ?: UUID.randomUUID().toString()
        listener?.let { listeners[id] = it }
        // output() is read now, so a later change of conversion leaves this utterance alone.
        pending.add(Utterance(id, language, text, params, output()))
        tts()
        speakPending()
        return id
    }

    /** Stops [utteranceId], whether it is spoken or still waits for the engine. */
    fun stop(utteranceId: String?) {
        // Only an utterance that is no longer queued stops the engine, which halts whatever it is
        // speaking; the listener is told here, so the engine's own onStop finds none.
        val waiting = pending.removeAll { it.id == utteranceId }
        if (!waiting) engine?.stop()
        utteranceId?.let { listeners.remove(it) }?.onStop(utteranceId, true)
    }

    fun shutdown() {
        pending.clear()
        listeners.clear()
        engine?.shutdown()
        engine = null
        status = null
    }

    private fun speakPending() {
        val ready = status ?: return
        val tts = tts()
        for (utterance in pending) {
            // A failed init sends an error to every queued listener instead of speaking.
            if (ready != TextToSpeech.SUCCESS) {
                listeners.remove(utterance.id)?.onError(utterance.id, TextToSpeech.ERROR)
                continue
            }
            val locales = SpeechLocales.forAlphabets(utterance.language, utterance.language)
            val speech = utterance.output?.let { KeyboardLayoutProvider.instance.buildSpeech(tts, it.preservedInput, it) }
                ?: KeyboardLayoutProvider.instance.createSpeech(utterance.text, tts, locales)
            tts.language = speech.locale
            // QUEUE_FLUSH drops what the engine had queued, so each utterance replaces the
            // previous one.
            tts.speak(speech.text, TextToSpeech.QUEUE_FLUSH, utterance.params, utterance.id)
        }
        // Cleared after the loop, because removing entries during iteration would break the
        // iterator.
        pending.clear()
    }
}
