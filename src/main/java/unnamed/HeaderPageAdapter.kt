/*
 * Binds each letter to a header cell, using the alphabet's cached typeface. The cell shows the
 * lock glyph instead when the listener is a BottomPanel that reports the letter locked. A tap
 * records the position in the shared state before asking the listener to turn to that page.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.write.R

/** The header strip: every letter of the pager, the one shown marked; a tap turns the pager to it. */
class HeaderPageAdapter(
    private val listener: PageSelectionListener,
    private val state: HeaderPageState,
    private val letters: List<LetterDetailRef<CharacterInfo>>,
) : RecyclerView.Adapter<HeaderViewHolder>() {
    fun getItemAt(position: Int): LetterDetailRef<CharacterInfo> = letters[position]

    override fun getItemCount(): Int = letters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder =
        HeaderViewHolder(ViewHolders.inflate(parent, R.layout.detail_header_item))

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val letter = letters[position]
        holder.getContentView().apply {
            // A listener that is not a BottomPanel never locks a letter, since the null result
            // fails the == true test.
            text = if ((listener as? BottomPanel<*>)?.isLocked(letter.alphabetId(), letter.letter().unicode) == true) LetterListAdapter.LOCK else letter.letter().unicode
            typeface = GlyphCache.typefaceFor(context, letter.alphabetId())
        }
        // The selected position comes from the shared state, whose setSelectedPosition refreshes
        // both the old and the new row.
        holder.itemView.isSelected = position == state.getSelectedPosition()
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than captured at bind, since rows may have
            // shifted. NO_POSITION means the row is no longer bound to a position, so the tap is
            // ignored.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) {
                state.setHeaderPosition(at)
                listener.selectPage(at, true)
            }
        }
    }
}
