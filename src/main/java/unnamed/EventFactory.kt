/*
 * Wraps a source text and its feature into a PhonemeEvent, the source event used for
 * transliteration.
 */
package unnamed

/** Makes the source event of a dictionary value. */
object EventFactory {
    @JvmStatic
    fun create(text: SourceText, feature: Feature): TransliterationSource<SourceText, TransliterationResult> = PhonemeEvent(text, feature)
}
