/*
 * A lock-guarded cache keyed by script, language tag and text: ensureLoaded fills an entry through
 * TitleTransliterator into Latin, and lookup reads it back.
 */
package unnamed

import android.content.SharedPreferences
import android.content.res.Resources

/** The transliterations of script texts, worked out once per text and language. */
object TransliterationStore {
    private val loaded = HashMap<String, Transliteration>()

    private fun key(text: ScriptText, languageTag: String) = "${text.script}/$languageTag/${text.scriptText}"

    /** Works [text] out in the language [languageId] (through its letters' titles) unless that was done. */
    @JvmStatic
    fun ensureLoaded(text: ScriptText, languageId: String, resources: Resources, settings: SharedPreferences?) {
        val key = key(text, languageId)
        // The lock covers only the check and the store, so two threads may convert the same text;
        // the later store wins.
        if (synchronized(loaded) { key in loaded }) return
        // A null conversion stores nothing, so the next call tries again.
        val converted = TitleTransliterator.convert(text.scriptText, text.script, AlphabetRows.LATIN, languageId, settings) ?: return
        synchronized(loaded) { loaded[key] = Transliteration(converted, Language(languageId)) }
    }

    @JvmStatic
    fun lookup(text: ScriptText, language: Language): Transliteration? = synchronized(loaded) { loaded[key(text, language.tag)] }
}
