/*
 * Returns the result itself when it is a LetterBase, else null.
 */
package unnamed

object SymbolLookup {
    /** The Cyrillic letter a result is, or null. */
    @JvmStatic
    fun findLetter(options: TransliterationOptionsSource, result: TransliterationResult): LetterBase? = result as? LetterBase
}
