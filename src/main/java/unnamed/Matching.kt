package unnamed

/** How plain characters are matched against features. */
object Matching {
    /** Whether the value of a character event is the feature. */
    @JvmStatic
    fun matches(options: TransliterationOptionsSource, feature: Feature, value: Feature): Boolean = feature == value

    /** The sound written exactly as [text], unless it is [feature] itself. */
    @JvmStatic
    fun findPhoneme(options: TransliterationOptionsSource, feature: Feature, text: String): Feature? =
        IpaSymbols.find(text)?.takeIf { it != feature }
}
