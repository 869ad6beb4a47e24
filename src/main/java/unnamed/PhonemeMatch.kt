/*
 * Groups the events a rule matched under a PhonemeSequence. When no result is given, it spells one
 * out from the events' own results.
 */
package unnamed

/** A rule match over several events, standing for [matched] (or for the events themselves). */
class PhonemeMatch(val rule: PhonemeSequence, matched: TransliterationResult?) :
    TransliterationSource<PhonemeSequence, TransliterationResult> {
    /**
     * This constructor passes no result, so the result is always spelled out from the events.
     */
    constructor(phonemes: Array<TransliterationSource<*, *>>) : this(PhonemeSequence(phonemes), null)

    override val source: PhonemeSequence
        get() = rule

    /**
     * Worked out once, at construction. For example, events whose results have the symbols a and b
     * give AlternateSpelling("ab").
     */
    override val result: TransliterationResult =
        matched ?: AlternateSpelling(rule.phonemes.joinToString("") { it.result.unicode })

    /**
     * An empty sequence has no first event, so its origin is null.
     */
    override val origin: SourceText?
        get() = rule.phonemes.firstOrNull()?.origin

    override val phonetic: String
        get() = rule.phonemes.joinToString("") { it.phonetic }
}
