/*
 * Compares the matched text with its lowercase form, so text with no cased letters, such as
 * digits, also counts as lowercase.
 */
package unnamed

object MatchCase {
    @JvmStatic
    fun isLowerCase(match: TextMatch): Boolean = match.matched == match.matched.lowercase()
}
