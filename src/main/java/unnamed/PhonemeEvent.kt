/*
 * Wraps one feature read from the source as an event; its result and feature are that feature and
 * its phonetic text is the feature's id. toString shows the feature's symbol between slashes, such
 * as /a/.
 */
package unnamed

/** A sound read from the input. */
class PhonemeEvent<S>(override val source: S, val toInspect: Feature) :
    TransliterationSource<S, TransliterationResult>, FeatureSource {
    override val result: TransliterationResult
        get() = toInspect

    override val feature: Feature
        get() = toInspect

    override val phonetic: String
        get() = toInspect.id

    override fun toString(): String = "/${toInspect.unicode}/"
}
