/*
 * Chooses speech locales for script codes and checks them against the engine. pickLocale needs a
 * non-empty array and returns the first entry unchecked when none is usable.
 */
package unnamed

import android.speech.tts.TextToSpeech
import java.util.Locale

/** The locales text to speech can read an alphabet in. */
object SpeechLocales {
    /**
     * isLanguageAvailable returns LANG_AVAILABLE or the higher country and variant values when a
     * locale is usable, and negative values when it is missing or unsupported.
     */
    @JvmStatic
    fun isAvailable(tts: TextToSpeech, locale: Locale): Boolean =
        tts.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE

    /** The first of [locales] the engine can speak, else the first of them. */
    @JvmStatic
    fun pickLocale(tts: TextToSpeech, locales: Array<out Locale>): Locale =
        locales.firstOrNull { isAvailable(tts, it) } ?: locales[0]

    /** The locales for text written in [alphabet] and read from [source], best first. */
    @JvmStatic
    fun forAlphabets(alphabet: Short, source: Short): Array<Locale> =
        arrayOf(localeOf(alphabet), localeOf(source), Locale.US).distinct().toTypedArray()

    /**
     * Every code except 51, 52 and 162 maps to US; forAlphabets then keeps first occurrences in
     * order, e.g. (51, 52) gives chr, cr, US.
     */
    private fun localeOf(code: Short): Locale = when (code.toInt()) {
        51 -> Locale("chr")
        52, 162 -> Locale("cr")
        else -> Locale.US
    }
}
