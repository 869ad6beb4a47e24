/*
 * Inflates list rows and wraps a list_source_item row in a PrimaryItemViewHolder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import net.lorbetix.write.R

object ViewHolders {
    /**
     * Passing the parent with attachToRoot false lets the row take layout params from the parent
     * while leaving the attaching to the list.
     */
    @JvmStatic
    fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)

    /** An item row. */
    @JvmStatic
    fun create(parent: ViewGroup): SuggestionViewHolder = PrimaryItemViewHolder(inflate(parent, R.layout.list_source_item))
}
