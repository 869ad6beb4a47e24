/*
 * Describes a displayable character by its glyph text and title. toSimpleLetter pairs it with an
 * alphabet the caller supplies, making the parcelable PairItem.
 */
package unnamed

/**
 * One character of an alphabet as the list and the detail show it: its text (one glyph, or a short
 * sequence) and its title (usually the transliteration). toString() is the glyph text, so a row of
 * characters joins into the text it spells.
 */
interface CharacterInfo {
    val unicode: String
    val title: String
}

/** Parcels a character with its alphabet, as the detail pager and the list's extras carry it. */
fun CharacterInfo.toSimpleLetter(alphabet: Short): PairItem = PairItem(alphabet, unicode, title)
