/*
 * A poem card's list item: the glyph, its source text, and two int values for transliteration and
 * translation.
 */
package unnamed

class PoemItem(val glyph: CharSequence, val source: CharSequence, val transliteration: Int, val translation: Int) : Item(CardTypes.POEM)
