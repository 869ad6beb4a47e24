/*
 * Builds the output step for a letter found in a map: the target code comes from the options, the
 * input is the source's result, and the letter is the output.
 */
package unnamed

/** Makes the output event of a letter-map hit. */
object ResultFactory {
    @JvmStatic
    fun create(
        source: TransliterationSource<*, *>,
        options: TransliterationOptionsSource,
        letter: TransliterationResult
    ): TransliterationSource<TransliterationResult, TransliterationResult> =
        TransliterationStep<TransliterationResult>(options.targetCode, source.result, letter, null, false, null, null, 8 or 16 or 32 or 64, null)
}
