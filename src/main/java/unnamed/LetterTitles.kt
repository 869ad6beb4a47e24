package unnamed

import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** A label that titles a letter (rather than saying how it sounds). */
open class TitleLabel @JvmOverloads constructor(text: String, languageTag: String? = null) :
    Pronunciation.LabelText(text, languageTag)

/** A letter with a label under its title. */
interface SubTitled {
    val subLabel: Pronunciation.LabelText?
}

/** A letter with a label of its own as its title. */
interface MainTitled {
    val mainLabel: Pronunciation.LabelText?
}

/** A letter that names its transliteration scheme. */
interface TransliterationTitled {
    val transliterationTitle: String?
}

/** A letter with a transliteration of its own. */
interface Transliterated {
    val transliteration: String?
}

/** A letter whose title is a text of alphabet [script], shown transliterated into the user's language. */
interface ScriptText {
    val script: Short
    val scriptText: String
}

/** A text as the language [language] writes it. */
class Transliteration(val text: CharSequence, val language: Language)

/** Something that is being fetched and can be given up. */
fun interface PendingRequest {
    fun cancel()
}

/** The transliterations of script texts, worked out once per text and language. */
object TransliterationStore {
    private val loaded = HashMap<String, Transliteration>()

    private fun key(text: ScriptText, languageTag: String) = "${text.script}/$languageTag/${text.scriptText}"

    /** Works [text] out in the language [languageId] (through its letters' titles) unless that was done. */
    @JvmStatic
    fun ensureLoaded(text: ScriptText, languageId: String, resources: Resources, settings: SharedPreferences?) {
        val key = key(text, languageId)
        if (synchronized(loaded) { key in loaded }) return
        val converted = TitleTransliterator.convert(text.scriptText, text.script, AlphabetRows.LATIN, languageId, settings) ?: return
        synchronized(loaded) { loaded[key] = Transliteration(converted, Language(languageId)) }
    }

    @JvmStatic
    fun lookup(text: ScriptText, language: Language): Transliteration? = synchronized(loaded) { loaded[key(text, language.tag)] }
}

object SpanFormatter {
    /** [transliteration] in the typeface [style], coloured [color] when given. */
    @JvmStatic
    fun format(transliteration: Transliteration, resources: Resources, style: Int = Typeface.NORMAL, color: Int? = null): CharSequence =
        SpannableString(transliteration.text).apply {
            if (style != Typeface.NORMAL) setSpan(StyleSpan(style), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (color != null) setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    /** The Java form of the default arguments: mask bit 2 drops [style], bit 4 [color]. */
    @JvmStatic
    fun formatDefault(transliteration: Transliteration, resources: Resources, style: Int, color: Int?, mask: Int, marker: Any?): CharSequence =
        format(transliteration, resources, if (mask and 2 != 0) Typeface.NORMAL else style, if (mask and 4 != 0) null else color)
}

object LetterTexts {
    /** What a letter is called: its title. */
    @JvmStatic
    fun nameOf(letter: CharacterInfo, resources: Resources): CharSequence = letter.title
}

object TitleText {
    /** [text] as one line: no surrounding spaces, each run of white space one space. */
    @JvmStatic
    fun clean(text: CharSequence): CharSequence = text.trim().replace(Regex("\\s+"), " ")
}

object LabelResources {
    @JvmStatic
    fun getStringRes(ordinal: Pronunciation.Ordinal): Int = ordinal.stringRes
}
