package unnamed

/**
 * What an event stands for: a phoneme, a letter or a piece of text.
 */
interface TransliterationResult {
    /** The result written out. */
    val unicode: String

    /** The identifier rules compare; the IPA symbol for sounds. */
    val id: String
        get() = unicode

    /** The category rule groups compare, or null. */
    val kind: Any?
        get() = null
}
