/*
 * Ignores the options and the map, runs the text through FrenchRuleSet, and returns its events.
 */
package unnamed

/** Code 113, French: spelling read by the rules of [FrenchRuleSet]. */
object Key113Converter : AbstractPhonemeConverter<Feature>(null) {
    override fun transliterateToEvents(
        src: CharSequence,
        opts: TransliterationOptionsSource,
        map: Map<String, ReplacementTable>?
    ): List<TransliterationSource<*, *>> = FrenchRuleSet.INSTANCE.transcribe(src.toString()).events
}
