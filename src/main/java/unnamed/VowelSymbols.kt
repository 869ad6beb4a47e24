/*
 * Creates one Phone when the object loads and returns that same instance on every call.
 */
package unnamed

/** The Cherokee vowel v, a nasal schwa. */
object VowelSymbols {
    private val nasalSchwa = Phone("\u0259\u0303", Phoneme.AX_Mid_central_vowel, 0)

    @JvmStatic
    fun vowelSymbolV(): Feature = nasalSchwa
}
