/*
 * A glyph with its period; toString gives only the glyph, while equality compares both.
 */
package unnamed

/** A glyph of a script-evolution tree and the script and period it belongs to. */
data class NodeLabel(val text: String, val timePeriod: TimePeriod) {
    override fun toString(): String = text
}
