package unnamed

/** The word separator of the output. */
interface PunctuationMode {
    /** What goes between two words. */
    fun separator(): String

    /** Whether only the full version may use it. */
    fun isPremium(): Boolean

    /** How the setting stores it. */
    fun toPreferenceValue(): String
}
