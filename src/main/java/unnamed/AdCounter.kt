/*
 * Pairs a fixed screen hide state with a mutable count of interstitials still allowed, zero unless
 * given.
 */
package unnamed

/** How many interstitials a screen state may still show. */
class AdCounter(private val hideState: Int, private var remaining: Int = 0) {
    fun hideState(): Int = hideState
    fun remaining(): Int = remaining
    fun setRemaining(remaining: Int) {
        this.remaining = remaining
    }
}
