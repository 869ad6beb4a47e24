package unnamed

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.write.R

/** Base of the adapters of item rows: each row is an item ([TYPE_ITEM]) unless a subclass says otherwise. */
abstract class BaseListAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    override fun getItemViewType(position: Int): Int = TYPE_ITEM

    companion object {
        const val TYPE_ITEM = 5
    }
}

/** An item that has a name for display besides its own. */
interface NamedItem {
    val displayName: String?
}

object ViewHolders {
    @JvmStatic
    fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)

    /** An item row. */
    @JvmStatic
    fun create(parent: ViewGroup): SuggestionViewHolder = PrimaryItemViewHolder(inflate(parent, R.layout.list_source_item))
}

/** An item row of the list's own alphabet. */
class PrimaryItemViewHolder(view: View) : SuggestionViewHolder(view)

/** An item row of another alphabet (its title names the alphabet). */
class SecondaryItemViewHolder(view: View) : SuggestionViewHolder(view)

/** A header over a group of rows; [collapsed] while its rows are hidden. */
class CollapsibleHeaderViewHolder(view: View, var collapsed: Boolean = false) : CharacterViewBase(view) {
    /** The Java form of the default argument: mask bit 2 drops [collapsed]. */
    constructor(view: View, collapsed: Boolean, mask: Int, marker: Any?) : this(view, if (mask and 2 != 0) false else collapsed)
}

/** A text by its string resource [resId]; a [quantity] other than 0 picks the plural for it. */
class ResText(val resId: Int, val quantity: Int = 0) {
    /** The Java form of the default argument: mask bit 2 drops [quantity]. */
    constructor(resId: Int, quantity: Int, mask: Int, marker: Any?) : this(resId, if (mask and 2 != 0) 0 else quantity)

    fun resolve(context: Context): CharSequence =
        if (quantity == 0) context.getText(resId) else context.resources.getQuantityText(resId, quantity)
}

/** A row that says something (no results, nothing saved): [bind] shows the text, an icon over it, at [verticalBias] of the row. */
class MessageViewHolder(view: View) : CharacterViewBase(view) {
    private val message: TextView = ViewCompat.requireViewById(view, R.id.list_message)

    fun bind(icon: Drawable?, text: ResText, verticalBias: Float) {
        message.text = text.resolve(message.context)
        message.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
        (message.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.verticalBias = verticalBias
            message.layoutParams = it
        }
    }
}

/** Which rows of a word list are marked (to be taken off). */
interface WordListViewModel {
    fun isMarked(item: TransliterationLetter): Boolean
}

fun interface TitleFormatter {
    fun format(title: String, category: Short, item: TransliterationLetter): CharSequence?
}

fun interface DefinitionProvider {
    fun getDefinition(title: String, category: Short, item: TransliterationLetter): String?
}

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
