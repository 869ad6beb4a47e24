/*
 * Normalizes alphabet codes for stored titles. For example, resultCode(52, 162) normalizes 162 to
 * 52, which matches, so the rows show 162.
 */
package unnamed

/** Maps an alphabet code to the code its searchable titles are stored under. */
object LanguageCodes {

    /**
     * A negative code (no language selected) gives -1, meaning every language. 162 shares
     * SyllabicAlphabet with 52, so its titles are stored under 52.
     */
    fun normalizeCode(code: Short): Short = when {
        // Every negative code collapses to the single value -1.
        code < 0 -> -1
        // This is the only code remapped; all others pass through unchanged.
        code.toInt() == 162 -> 52
        else -> code
    }

    /** The code rows found under [code] are shown with: [requested] when it is stored under [code]. */
    fun resultCode(code: Short, requested: Short): Short =
        if (normalizeCode(requested) == code) requested else code
}
