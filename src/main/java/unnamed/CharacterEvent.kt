/*
 * Wraps source text with a Feature that serves as both its transliteration result and its feature.
 */
package unnamed

/** Plain input characters, tagged with a feature. */
class CharacterEvent<S : SourceText>(override val source: S, val value: Feature) :
    TransliterationSource<S, TransliterationResult>, FeatureSource {
    override val result: TransliterationResult
        get() = value

    override val feature: Feature
        get() = value

    override val text: String
        get() = source.text

    /**
     * Shows the raw source text in single quotes.
     */
    override fun toString(): String = "'${source.text}'"
}
