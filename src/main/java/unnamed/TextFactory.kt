/*
 * Builds LetterText.Name values through default-argument bridges whose mask picks which arguments
 * take defaults, and checks text ids.
 */
package unnamed

object TextFactory {
    /** The Kotlin default-argument form: mask bit 2 gives id -1, bit 8 no alternative. */
    @JvmStatic
    fun name(text: String, id: Int, flag: Boolean, alternative: String?, extra: Int, mask: Int, marker: Any?): LetterText.Name =
        LetterText.Name(text, if ((mask and 2) != 0) -1 else id, if ((mask and 8) != 0) null else alternative, null)

    /** The Kotlin default-argument form: mask bit 4 gives id -1. */
    @JvmStatic
    fun nameWithTraditional(text: String, traditional: String, id: Int, flag: Boolean, mask: Int, marker: Any?): LetterText.Name =
        LetterText.Name(text, if ((mask and 4) != 0) -1 else id, null, traditional)

    /** Checks a text id: -1 for none, or one of the negative ids of the texts. */
    @JvmStatic
    fun checkId(id: Int) {
        // Any negative id passes, -1 and -40 alike; 0 or 7 throws IllegalArgumentException.
        require(id < 0) { "Not a text id: $id" }
    }
}
