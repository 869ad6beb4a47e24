/*
 * Reads text through the IpaSymbols table and reports usesWordBoundary as false.
 */
package unnamed

/** Text written in IPA, read symbol by symbol. */
class PhonemeSet(val code: Short) : AbstractPhonemeConverter<Feature>(IpaSymbols) {
    override val usesWordBoundary: Boolean
        get() = false

    companion object {
        /** The default source, 511: IPA. */
        @JvmField
        val DEFAULT = PhonemeSet(511)
    }
}
