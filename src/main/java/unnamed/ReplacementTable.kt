/*
 * Looks up a replacement for the text of a character event; null means there is none.
 */
package unnamed

/** Replacements for the text of plain character events. */
fun interface ReplacementTable {
    fun replacementFor(text: String): String?
}
