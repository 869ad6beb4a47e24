/*
 * A one-method lookup from a result to a letter; null means there is no letter.
 */
package unnamed

/** Maps a result to a letter; see [MappingLookup]. */
fun interface PhonemeToLetterMap<T> {
    fun lookup(result: TransliterationResult): T?
}
