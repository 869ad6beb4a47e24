/*
 * Indexes letters by the key of their parent sound, so a result can be looked up by its key.
 */
package unnamed

/** The letter maps of an alphabet: each letter by the key of its sound. */
object PhonemeRuleFactory {
    @JvmStatic
    fun <T : Letter> of(letters: Array<T>): PhonemeToLetterMap<T> {
        val bySound = LinkedHashMap<String, T>()
        for (letter in letters) {
            val sound = (letter as? CompositeFeature)?.parent ?: continue
            // Letters without a composite parent were skipped above. When two letters share a
            // sound, the first one in the array keeps the slot.
            bySound.putIfAbsent(sound.key, letter)
        }
        return PhonemeToLetterMap { result -> (result as? Feature)?.let { bySound[it.key] } }
    }
}
