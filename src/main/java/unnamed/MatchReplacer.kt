/*
 * Called once per match with its text, it adds events to the builder passed in rather than
 * returning them.
 */
package unnamed

/** Makes one event per sound for a match, in order. */
fun interface MatchReplacer {
    fun replace(matchedString: String, soFar: ConversionBuilder)
}
