package unnamed

import android.speech.tts.UtteranceProgressListener
import java.util.Locale

/** What the character list's rows ask of their screen: besides these, to play, copy, look up and share. */
interface CharacterListener : PlayListener, PlayNameListener, RequestListener {
    fun onWordSelected(word: String?)

    fun onLanguageChanged(language: LanguageOption)

    fun highlightText(txt: CharSequence)

    /** Whether the characters [input] of alphabet [sourceSortKey] are open to the user. */
    fun searchCharacters(sourceSortKey: Short, input: String): Boolean

    fun speakText(text: CharSequence, locale: Array<String>, listener: UtteranceProgressListener)

    /** Plays recording [fileName] (or speaks its label); returns the utterance id. */
    fun speakLetter(key: Short, fileName: String, sourceSortKey: Pronunciation.LabelText?, languages: Array<out Locale>?, listener: UtteranceProgressListener?): String
}

/** Opens a character's detail: a known one, or one given by its text. */
interface OpenLetterListener {
    fun onLetterSelected(letter: AlphabetLetter<CharacterInfo>, title: String?, removeFromSource: Boolean)

    fun onCharacterSelected(index: Short, title: String?, unicode: String, character: String, removeFromSource: Boolean)
}

/** The screen that lists letters: it follows the fast scroll index and opens the letters' details. */
interface LetterSource : net.lorbetix.scrollindex.FastScrollIndex.Listener, DetailOpener {
    /** One pool for the rows' holders, shared by the screen's lists. */
    val viewPool: androidx.recyclerview.widget.RecyclerView.RecycledViewPool
}

/** How a recording is named when there is no recording to play. */
object Pronunciation {
    /** Text to speak for a sound, in the language [languageTag] (null: the app's language). */
    open class LabelText(val text: String, val languageTag: String?)

    /** A title that is a number in words ("first"...), shown from its string resource [stringRes]. */
    class Ordinal(val stringRes: Int, text: String) : TitleLabel(text)
}
