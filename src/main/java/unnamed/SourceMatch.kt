/*
 * Pairs a source span with its looked-up value; toString prints text=value, e.g. ab=null.
 */
package unnamed

/** One span of a dictionary lookup: the text and its value, or null where nothing matched. */
class SourceMatch<out S : SourceText, out T>(val source: S, val value: T?) {
    override fun toString(): String = "${source.text}=$value"
}
