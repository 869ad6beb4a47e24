package unnamed

/** A word separator: the text put between words, and the name the setting stores. */
data class WordSeparator(private val separator: String, private val name: String, private val premium: Boolean) : PunctuationMode {
    override fun separator(): String = separator
    override fun isPremium(): Boolean = premium
    override fun toPreferenceValue(): String = name
}
