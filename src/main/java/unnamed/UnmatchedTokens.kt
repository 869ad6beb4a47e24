/*
 * Wraps an unmatched span and its fallback result in a ConversionToken flagged true.
 */
package unnamed

object UnmatchedTokens {
    @JvmStatic
    fun create(match: TextMatch, fallback: TransliterationResult): ConversionToken = ConversionToken(match, fallback, true)
}
