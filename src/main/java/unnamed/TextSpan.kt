/*
 * Holds a span's kind and its IntRange, whose end is inclusive.
 */
package unnamed

/** A styled part of a text: its kind and the characters it covers. */
class TextSpan(private val type: Int, private val range: IntRange) {
    fun getType(): Int = type
    fun getRange(): IntRange = range
}
