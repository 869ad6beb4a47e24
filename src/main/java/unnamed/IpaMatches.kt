/*
 * Wraps a matched string's whole range, together with its sound, as a transliteration event.
 */
package unnamed

object IpaMatches {
    @JvmStatic
    fun create(matchedString: String, ipa: Feature): TransliterationSource<SourceText, TransliterationResult> =
        EventFactory.create(LazyCharSequence(matchedString, 0, matchedString.length), ipa)
}
