/*
 * Implements Letter for a cased letter, using the lower-case form as its symbol. Through it,
 * unicode, key and toString also give the lower-case form. The transliteration becomes the label.
 * As a composite feature, its id and parent come from the ipa feature, so the letter compares as a
 * sound by that feature. The upper-case form is reached only through character.
 */
package unnamed

/**
 * A Cyrillic letter: lower- and upper-case forms, transliteration, Latin and native names, its
 * sound and its soft and alternative sounds, an extra name, example words and related letters.
 * As a sound it degrades to [ipa].
 */
abstract class LetterBase(
    val lowerCase: Char,
    val upperCase: Char,
    val transliteration: String,
    val latinName: LetterText.Name,
    val nativeName: LetterText.Name?,
    val ipa: Feature,
    val soft: Feature?,
    val alternative: Feature?,
    val extraName: LetterText.Name?,
    val examples: Array<LetterText.ExampleWord>?,
    val related: Array<out Any>?
) : Letter, CompositeFeature {
    /**
     * Only the lower-case form is used here, so a lookup by symbol never sees the upper case.
     */
    override val symbol: String
        get() = lowerCase.toString()

    override val unicode: String
        get() = symbol

    override val label: String
        get() = transliteration

    override val key: String
        get() = symbol

    /**
     * Two letters that share an ipa feature get the same id.
     */
    override val id: String
        get() = ipa.id

    override val parent: Feature
        get() = ipa

    /** The upper-case form. */
    val character: Char
        get() = upperCase

    val name: String
        get() = latinName.text

    override fun toString(): String = symbol
}
