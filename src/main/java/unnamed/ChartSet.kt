package unnamed

/** The glyphs of a letter's evolution chart, oldest first, for the letter [character] of alphabet [alphabetId]. */
class ChartSet(val alphabetId: Short, val glyphs: List<Glyph>, val character: CharacterInfo) {
    /** The chart's id: the letter's first code point. */
    val id: Int get() = if (character.unicode.isEmpty()) 0 else character.unicode.codePointAt(0)
}
