/*
 * A single-method interface, so a Kotlin or Java lambda can serve as a rule applier.
 */
package unnamed

/** Turns one result into output events; returns how many it added. */
fun interface RuleApplier {
    fun apply(
        sourceEvent: TransliterationSource<*, *>,
        cb: ConversionBuilder,
        toInspect: TransliterationResult,
        opts: TransliterationOptionsSource
    ): Int
}
