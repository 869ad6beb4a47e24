/*
 * Gives detail cards one shared header binding. Each subclass supplies the three header views, and
 * bindHeader fills the title and the glyph.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView

/** A detail card with a header: the card's kind ([getTitle]), the letter's glyph ([getCharIcon]) and an overflow button. */
abstract class CharacterCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    abstract fun getTitle(): TextView

    abstract fun getCharIcon(): TextView

    abstract fun getOverflow(): ImageButton

    /** Titles the card with the string [typeId] and shows [icon]; [charId] names the glyph for accessibility (0: none). */
    open fun bindHeader(typeId: Int, charId: Int, icon: CharSequence) {
        getTitle().setText(typeId)
        getCharIcon().text = icon
        // With charId 0, accessibility services read the glyph text itself; otherwise they read
        // the named string resource.
        getCharIcon().contentDescription = if (charId != 0) context.getString(charId) else icon
    }
}
