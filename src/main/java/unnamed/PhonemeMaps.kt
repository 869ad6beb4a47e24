/*
 * Lowercases each name in the language's locale and pairs names with letters by index. zip stops
 * at the shorter array, so any extra names or letters are dropped.
 */
package unnamed

object PhonemeMaps {
    /** The letters by their names in [language], index for index; names match in any case. */
    @JvmStatic
    fun <T> create(letters: Array<out T>, names: Array<String>, language: Language): LookupTable<T> =
        names.map { it.lowercase(java.util.Locale.forLanguageTag(language.tag)) }.zip(letters).toLookupTable(true)
}
