/*
 * Collapses text onto one line: "  a \n  b " becomes "a b".
 */
package unnamed

object TitleText {
    /** [text] as one line: no surrounding spaces, each run of white space one space. */
    @JvmStatic
    fun clean(text: CharSequence): CharSequence = text.trim().replace(Regex("\\s+"), " ")
}
