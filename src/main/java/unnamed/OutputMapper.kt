/*
 * A lambda from text to a replacement, or to null, can implement this.
 */
package unnamed

/** Rewrites output text; null keeps it. */
fun interface OutputMapper {
    fun map(text: String): String?
}
