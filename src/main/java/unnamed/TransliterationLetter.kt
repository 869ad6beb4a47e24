/*
 * Describes a listed letter for display: optional text, id, name, title and the alphabet code that
 * picks its typeface.
 */
package unnamed

/** A letter shown in a list, with its text. */
interface TransliterationLetter {
    val text: String?

    // character list: a row of a list of letters (ItemListAdapter)
    val id: Int
    val name: String
    val title: String
    /** The alphabet whose typeface shows it. */
    val font: Short
}
