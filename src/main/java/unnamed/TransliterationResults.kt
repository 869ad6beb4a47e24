/*
 * Reads the result out of a conversion step, for Java callers.
 */
package unnamed

/** The results of the steps behind a result. */
object TransliterationResults {
    @JvmStatic
    fun from(source: TransliterationSource<*, *>): TransliterationResult = source.result
}
