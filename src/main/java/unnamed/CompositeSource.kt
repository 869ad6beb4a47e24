/*
 * Merges several source events into one. The source is the array itself and the origin is the
 * first event's origin. The phonetic text joins every event's phonetic text in order.
 */
package unnamed

/** Several source events that one output letter covers. */
class CompositeSource(val sources: Array<TransliterationSource<*, *>>) :
    TransliterationSource<Array<TransliterationSource<*, *>>, TransliterationResult> {
    override val source: Array<TransliterationSource<*, *>>
        get() = sources

    /**
     * Computed once at construction, unlike the getters, so later changes to the array's elements
     * do not reach the result.
     */
    override val result: TransliterationResult = AlternateSpelling(sources.joinToString("") { it.result.unicode })

    override val origin: SourceText?
        get() = sources.firstOrNull()?.origin

    override val phonetic: String
        get() = sources.joinToString("") { it.phonetic }
}
