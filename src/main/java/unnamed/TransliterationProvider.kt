/*
 * Describes a letter for a dialect and scheme; both the letter and the description may be null.
 */
package unnamed

/** What a language's support offers: descriptions of letters. */
interface TransliterationProvider {
    fun describe(dialect: String, transliterationScheme: String, transliterationLetter: TransliterationLetter?): CharSequence?
}
