/*
 * Holds the factory for FixedLoudnessInfo values; @JvmStatic lets Java call it without the object
 * instance.
 */
package unnamed

object FixedLoudnessInfos {
    /**
     * Builds a new instance on every call; no instances are cached.
     */
    @JvmStatic
    fun of(code: Short): FixedLoudnessInfo = FixedLoudnessInfo(code)
}
