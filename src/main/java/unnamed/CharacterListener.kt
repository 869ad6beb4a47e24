/*
 * Collects the callbacks that the list's rows make on their hosting screen: word lookup, language
 * change, highlighting, access checks and speech, on top of the inherited play, name and request
 * callbacks.
 */
package unnamed

import android.speech.tts.UtteranceProgressListener
import java.util.Locale

/** What the character list's rows ask of their screen: besides these, to play, copy, look up and share. */
interface CharacterListener : PlayListener, PlayNameListener, RequestListener {
    fun onWordSelected(word: String?)

    fun onLanguageChanged(language: LanguageOption)

    fun highlightText(txt: CharSequence)

    /** Whether the characters [input] of alphabet [alphabet] are open to the user. */
    fun searchCharacters(alphabet: Short, input: String): Boolean

    /**
     * Here locale gives languages as strings, unlike the Locale array speakLetter takes.
     */
    fun speakText(text: CharSequence, locale: Array<String>, listener: UtteranceProgressListener)

    /** Plays recording [fileName] (or speaks its label); returns the utterance id. */
    fun speakLetter(alphabet: Short, fileName: String, label: Pronunciation.LabelText?, languages: Array<out Locale>?, listener: UtteranceProgressListener?): String
}
