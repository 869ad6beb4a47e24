/*
 * Matches Cyrillic letters through a table keyed by each letter's lower-case and upper-case
 * character, which is built on first use. parse turns each lookup match, in order, into an event.
 * A known letter gives a phoneme event, and anything else gives a character event with the default
 * feature.
 */
package unnamed

/** Reading Cyrillic text. */
object CyrillicText {
    /**
     * lazy defers reading the whole alphabet until the first call to getSymbols or parse.
     */
    private val symbols: LookupTable<LetterBase> by lazy {
        CyrillicAlphabet.getAllLetters().flatMap { listOf(it.lowerCase.toString() to it, it.upperCase.toString() to it) }.toLookupTable()
    }

    /** The letters by their lower- and upper-case forms. */
    @JvmStatic
    fun getSymbols(): Dictionary<LetterBase> = symbols

    /** One event per letter; other characters keep the default feature. */
    @JvmStatic
    fun parse(src: CharSequence, options: TransliterationOptionsSource): List<TransliterationSource<SourceText, TransliterationResult>> =
        symbols.lookup(src, null).map { match ->
            match.value?.let { PhonemeEvent<SourceText>(match.source, it) } ?: CharacterEvent(match.source, options.defaultFeature)
        }
}
