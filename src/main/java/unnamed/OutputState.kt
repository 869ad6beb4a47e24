/*
 * An immutable holder: both values are fixed at construction and the getters return them
 * unchanged.
 */
package unnamed

/** The output the writer shows, and the text its main row displays. */
class OutputState(private val output: Output, private val displayText: CharSequence) {
    fun getOutput(): Output = output
    fun getDisplayText(): CharSequence = displayText
}
