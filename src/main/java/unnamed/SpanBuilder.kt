/*
 * Accumulates marks as (mark, range, kind) triples in insertion order; a null mark is not
 * recorded, and the caller learns this from the false result.
 */
package unnamed

/** Collects the styled parts of a text: what marks each part, where, and of which kind. */
class SpanBuilder {
    val marks = ArrayList<Triple<Any, IntRange, Int>>()

    /** Records [what] over [range]; false when there is no mark for that part. */
    fun addSpan(what: Any?, range: IntRange, type: Int, style: SpanStyle): Boolean {
        if (what == null) {
            return false
        }
        marks.add(Triple(what, range, type))
        return true
    }
}
