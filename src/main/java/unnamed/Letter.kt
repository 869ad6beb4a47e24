/*
 * Lets a letter serve as CharacterInfo: its unicode is the glyph and its title the label.
 */
package unnamed

/**
 * A letter of an output script: the glyph ([symbol]) and its Latin transliteration ([label]).
 */
interface Letter : TransliterationResult, CharacterInfo {
    val symbol: String

    val label: String

    override val unicode: String
        get() = symbol

    override val title: String
        get() = label
}
