/*
 * Marks a counted position in the input. Its result is an alternate spelling of the source text
 * itself, and getIndex returns the stored position.
 */
package unnamed

/** A table position read from the input. */
class CountEvent(override val source: SourceText, private val index: Int) :
    TransliterationSource<SourceText, TransliterationResult>, IndexedSymbol {
    override val result: TransliterationResult = AlternateSpelling(source.text)

    override fun getIndex(): Int = index
}
