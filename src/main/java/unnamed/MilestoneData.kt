/*
 * Holds a step's glyphs; glyphAt throws for an index outside the list.
 */
package unnamed

/** One step of a letter's evolution: its glyphs (the first is shown). */
class MilestoneData(val glyphs: List<Glyph>) {
    fun glyphAt(index: Int): Glyph = glyphs[index]
}
