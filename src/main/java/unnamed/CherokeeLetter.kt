/*
 * Describes one Cherokee letter and exposes it through the Letter, CompositeFeature and
 * Transliterable views. Its identity comes from its ipa feature, and its text forms come from the
 * upper-case glyph and the transliteration.
 */
package unnamed

/**
 * A letter of the Cherokee syllabary: upper- and lower-case glyphs, transliteration, sound, an
 * alternative pronunciation, an English-like pronunciation and its place in the chart.
 */
class CherokeeLetter(
    val major: Char,
    val minor: Char,
    val standardTransliteration: String,
    val ipa: Feature,
    val alternative: LetterPronunciation?,
    val pronunciation: String,
    val row: Int,
    val col: Int,
    val isVowel: Boolean,
    val borrowed: Boolean
) : Letter, CompositeFeature, Transliterable {
    /**
     * The upper-case glyph backs symbol, unicode, key and toString, so all four always agree.
     */
    override val symbol: String
        get() = major.toString()

    val lowerCaseSymbol: String
        get() = minor.toString()

    override val unicode: String
        get() = symbol

    override val label: String
        get() = standardTransliteration

    override val transliteration: String
        get() = standardTransliteration

    override val key: String
        get() = symbol

    /**
     * Both id and parent come from ipa. Two letters built with the same ipa feature therefore
     * share an id.
     */
    override val id: String
        get() = ipa.id

    override val parent: Feature
        get() = ipa

    override fun toString(): String = symbol
}
