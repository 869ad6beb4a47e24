/*
 * Wraps the given text in a new AlternateSpelling on each call.
 */
package unnamed

object RuleSetFactory {
    @JvmStatic
    fun create(text: String): AlternateSpelling = AlternateSpelling(text)
}
