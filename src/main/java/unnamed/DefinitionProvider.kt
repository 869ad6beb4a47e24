/*
 * Looks up a definition string for a letter under a title and category, or returns null.
 */
package unnamed

fun interface DefinitionProvider {
    fun getDefinition(title: String, category: Short, item: TransliterationLetter): String?
}
