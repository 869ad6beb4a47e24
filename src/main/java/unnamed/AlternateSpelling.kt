/*
 * Plain text result whose unicode form and toString are both the text, unchanged.
 */
package unnamed

/** Text standing for a result: a spelling, a number or the text of several events. */
class AlternateSpelling(override val text: String) : TextualResult {
    override val unicode: String
        get() = text

    override fun toString(): String = text
}
