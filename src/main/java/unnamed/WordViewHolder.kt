package unnamed

import android.graphics.Typeface
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import net.lorbetix.write.R

/** A word row: the word in its alphabet's typeface, its title, and a star that keeps it a favourite. */
class WordViewHolder(view: View) : CharacterViewBase(view) {
    private val word: TextView = ViewCompat.requireViewById(view, R.id.tv_display)
    private val title: TextView = ViewCompat.requireViewById(view, R.id.tv_title_letter)
    private val favourite: CheckBox = ViewCompat.requireViewById(view, R.id.list_word_favourite)

    /** A tap on the row goes to [appendListener] (the row tagged with the word); the star to [favouriteListener]. */
    fun bind(
        item: TransliterationLetter, appendListener: View.OnClickListener, favouriteListener: CompoundButton.OnCheckedChangeListener?,
        isFavourite: Boolean, typeface: Typeface? = null,
    ) {
        word.text = item.name
        word.typeface = typeface ?: Typeface.DEFAULT
        title.text = item.title
        favourite.setOnCheckedChangeListener(null)
        favourite.isChecked = isFavourite
        favourite.tag = item
        favourite.setOnCheckedChangeListener(favouriteListener)
        itemView.tag = item.text
        itemView.setOnClickListener(appendListener)
    }

    override fun release() {
        favourite.setOnCheckedChangeListener(null)
        itemView.setOnClickListener(null)
    }

    companion object {
        /** The Java form of bind's default argument: mask bit 16 drops [typeface]. */
        @JvmStatic
        fun bindWithDefaults(
            holder: WordViewHolder, item: TransliterationLetter, appendListener: View.OnClickListener,
            favouriteListener: CompoundButton.OnCheckedChangeListener?, isFavourite: Boolean, typeface: Typeface?, mask: Int, marker: Any?,
        ) = holder.bind(item, appendListener, favouriteListener, isFavourite, if (mask and 16 != 0) null else typeface)
    }
}
