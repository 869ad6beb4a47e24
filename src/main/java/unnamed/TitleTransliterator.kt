/*
 * Transliterates between alphabets by way of character titles, lowercasing the joined Latin titles
 * with the requested language's casing rules.
 */
package unnamed

import android.content.SharedPreferences
import java.util.Locale

/**
 * Converts through the characters' titles: the source characters' titles spell a Latin text, which is
 * then spelt with the target alphabet's characters of the same titles. Null when either alphabet has
 * no table.
 */
object TitleTransliterator : LetterConverter {
    override fun convert(text: CharSequence, from: Short, to: Short, languageTag: String?, prefs: SharedPreferences?): CharSequence? {
        if (!CharacterLookup.hasLetters(from) || !CharacterLookup.hasLetters(to)) return null
        val locale = languageTag?.let { Locale.forLanguageTag(it) } ?: Locale.ROOT
        // Titles are joined with no separator, so letters titled "ka" and "wa" give "kawa"; a null
        // tag uses Locale.ROOT.
        val latin = CharacterLookup.split(from, text).joinToString("") { it.letter().title }.lowercase(locale)
        // A Latin target needs no second pass, so the lowercased titles are returned as they are.
        return if (to == AlphabetRows.LATIN) latin else CharacterLookup.spellTitles(to, latin)
    }
}
