/*
 * Hands out one shared case-sensitive options object instead of a new one per call.
 */
package unnamed

object MatchDefaults {
    private val defaults = MatchOptions(false)

    @JvmStatic
    fun defaultOptions(): MatchOptions = defaults
}
