/*
 * Returns the EI diphthong from PhonemeCombos for Cree's circumflex e.
 */
package unnamed

object CircumflexDiphthongs {
    /** The diphthong that Cree ê also stands for. */
    @JvmStatic
    fun forCircumflexE(): Feature = PhonemeCombos.getDIPHTHONG_EI()
}
