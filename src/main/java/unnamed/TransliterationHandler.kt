/*
 * Resolves a letter's name for a dialect and a Unicode string, or returns null.
 */
package unnamed

interface TransliterationHandler {
    fun getLetterName(dialect: String, unicode: String, transliterationLetter: TransliterationLetter): String?
}
