/*
 * Receives text actions from rows and cards. The five abstract methods must be implemented. speak
 * and speakText do nothing by default and canPlayLetter returns false, so a listener that handles
 * no speech still compiles.
 */
package unnamed

import android.speech.tts.UtteranceProgressListener

/**
 * Copies, looks up, shares or speaks the text a row or card offers. A screen that speaks no letters (the list) keeps
 * the last three as they are.
 */
interface RequestListener {
    fun onTextRequested(text: CharSequence)
    fun onPremiumTextRequested(text: CharSequence)
    fun copyText(text: CharSequence)
    fun searchText(text: CharSequence)
    fun shareText(text: CharSequence)

    /** Speaks [text] in the first of the languages [langTags] that text to speech has. */
    fun speak(text: CharSequence, langTags: Array<String>, doneListener: UtteranceProgressListener?) {}

    /** Shows [text], which could not be spoken. */
    fun speakText(text: CharSequence) {}

    /** Whether a letter ([unicode]) of [alphabet] may be played now. */
    fun canPlayLetter(alphabet: Short, unicode: String): Boolean = false
}
