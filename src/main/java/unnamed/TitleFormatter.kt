/*
 * A lambda-friendly title hook taking a title, a category and an item; it may return null.
 */
package unnamed

fun interface TitleFormatter {
    fun format(title: String, category: Short, item: TransliterationLetter): CharSequence?
}
