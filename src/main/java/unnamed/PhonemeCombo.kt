/*
 * Treats several features as one. The combo is a read-only list of its parts, and also a Feature
 * whose unicode and id are the parts' values joined with no separator.
 */
package unnamed

/**
 * Several sounds heard as one: a diphthong, an affricate, the syllable of a letter or the sounds
 * of a word. Converters that have no letter for the whole expand it into its [phonemes].
 */
class PhonemeCombo(val name: String?, vararg phonemes: Feature) : AbstractList<Feature>(), Feature {
    /**
     * The spread copies the vararg into a new array, so the parts keep the order they were given
     * in.
     */
    val phonemes: Array<Feature> = arrayOf(*phonemes)

    override val size: Int
        get() = phonemes.size

    override fun get(index: Int): Feature = phonemes[index]

    override val unicode: String
        get() = phonemes.joinToString("") { it.unicode }

    override val id: String
        get() = phonemes.joinToString("") { it.id }

    /**
     * For example, parts keyed A and B give the key A+B, which stays apart from a single part
     * keyed AB.
     */
    override val key: String
        get() = phonemes.joinToString("+") { it.key }

    /**
     * A null name makes the label fall back to the joined symbols.
     */
    override val label: String
        get() = name ?: unicode

    override fun toString(): String = unicode
}
