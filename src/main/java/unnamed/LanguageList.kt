/*
 * Wraps a fixed array of styled output segments.
 */
package unnamed

/** The segments of an output, each with the code of its script. */
class LanguageList(private val items: Array<StyledSpan>) {
    fun getItems(): Array<StyledSpan> = items
}
