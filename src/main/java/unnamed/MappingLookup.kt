/*
 * Tries the maps in array order and stops at the first non-null answer; an empty array gives null.
 */
package unnamed

object MappingLookup {
    /** The first value the maps give for the result, or null. */
    @JvmStatic
    fun lookup(result: TransliterationResult, maps: Array<out PhonemeToLetterMap<*>>): Any? =
        maps.firstNotNullOfOrNull { it.lookup(result) }
}
