/*
 * Binds the header card from a LettersItem, using its first letter for the glyph, font and title
 * and its value as the alphabet line.
 */
package unnamed

import android.view.View
import android.widget.TextView
import net.lorbetix.write.R

/** The page's header: the letter large in its alphabet's font, its title and, beside the list, its alphabet. */
open class LetterHeaderViewHolder(view: View) : LineHolder(view) {
    private val glyph: TextView = view.findViewById(R.id.letter_detail_glyph)
    private val title: TextView = view.findViewById(R.id.letter_detail_title)
    private val source: TextView = view.findViewById(R.id.letter_detail_source)

    fun bind(item: LettersItem) {
        // Only the first letter is shown, and an empty letters array throws here.
        val letter = item.letters[0]
        glyph.text = letter.letter().unicode
        // The typeface follows the letter's alphabet, so a glyph from any script draws in that
        // script's font.
        glyph.typeface = GlyphCache.typefaceFor(glyph.context, letter.alphabetId())
        title.text = letter.letter().title
        source.text = item.value
        // With no value, the alphabet line is hidden rather than left blank.
        ViewUtils.setVisible(source, item.value != null)
    }
}
