/*
 * Keeps one Phone per circumflex vowel, built once, and hands each out as a Feature.
 */
package unnamed

/** The long vowels Cree writes with a circumflex. */
object CircumflexVowels {
    /**
     * Each pairs a written long form with the Phoneme of the same vowel. Callers always get the
     * same instance.
     */
    private val longA = Phone("\u0251\u02d0", Phoneme.ah_Open_back_unrounded_vowel, 0)
    private val longE = Phone("e\u02d0", Phoneme.e_Close_mid_front_unrounded_vowel, 0)
    private val longI = Phone("i\u02d0", Phoneme.i_Close_front_unrounded_vowel, 0)
    private val longO = Phone("o\u02d0", Phoneme.o_Close_mid_back_rounded_vowel, 0)

    @JvmStatic
    fun circumflexA(): Feature = longA

    @JvmStatic
    fun circumflexE(): Feature = longE

    @JvmStatic
    fun circumflexI(): Feature = longI

    @JvmStatic
    fun circumflexO(): Feature = longO
}
