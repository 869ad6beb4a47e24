/*
 * Decides the play button by the first locale SpeechLocales gives for a language's code.
 */
package unnamed

import java.util.Locale

/** The play button shows for the scripts that have a speech language of their own. */
object ButtonVisibility {
    fun shouldShow(language: LanguageOption): Boolean =
        SpeechLocales.forAlphabets(language.code, language.code)[0] != Locale.US
}
