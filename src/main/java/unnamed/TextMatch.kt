/*
 * A matched span, start inclusive and end exclusive; matched re-reads the text each time, so start
 * 1 and end 3 of "kwa" give "wa".
 */
package unnamed

/** A span of a text that a matcher found. */
class TextMatch(val text: CharSequence, val start: Int, val end: Int) {
    val matched: String
        get() = text.subSequence(start, end).toString()

    override fun toString(): String = matched
}
