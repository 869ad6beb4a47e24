/*
 * Each accessor hands back a PhoneSymbols sound; @JvmStatic lets Java call it without the object
 * instance.
 */
package unnamed

/** The Cree consonants that the Phoneme set lacks. */
object ExtraConsonants {
    @JvmStatic
    fun forC(): Feature = PhoneSymbols.getVoicelessPostalveolarAffricate()

    @JvmStatic
    fun forV(): Feature = PhoneSymbols.getVoicedLabiodentalFricative()
}
