/*
 * Declares rule-based reading in three steps: splitting text into tokens (possibly null), building
 * a token from one match and its result, and mapping text through another converter into a
 * builder.
 */
package unnamed

/** A converter that can also read text through a rule set. */
interface RuleBasedMapper {
    fun tokenize(src: CharSequence, opts: TransliterationOptionsSource): List<ConversionToken>?

    fun <T : TransliterationResult> matchToken(opts: TransliterationOptionsSource, match: TextMatch, it: T): ConversionToken

    fun mapFromRules(
        mapperTo: AbstractPhonemeConverter<*>,
        src: CharSequence,
        opts: TransliterationOptionsSource,
        cb: ConversionBuilder
    ): List<ConversionToken>?
}
