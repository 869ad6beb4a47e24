package unnamed

/** The word separators the settings offer, by stored name; the space is free, the others need the full version. */
object WordSeparatorPreference {
    private val separators = listOf(
        WordSeparator("\u00b7", "middle_dot", true),
        WordSeparator("-", "hyphen", true),
        WordSeparator("", "none", true),
    )

    /** The separator stored as [value]; an unknown or missing value is the space. */
    fun fromValue(value: String?): PunctuationMode =
        separators.firstOrNull { it.toPreferenceValue() == value } ?: KeyboardLayoutProvider.getSpaceKey()
}
