/*
 * Shows a single message row; bind sets its text, its top icon and its vertical place together.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import net.lorbetix.write.R

/** A row that says something (no results, nothing saved): [bind] shows the text, an icon over it, at [verticalBias] of the row. */
class MessageViewHolder(view: View) : CharacterViewBase(view) {
    private val message: TextView = ViewCompat.requireViewById(view, R.id.list_message)

    fun bind(icon: Drawable?, text: ResText, verticalBias: Float) {
        message.text = text.resolve(message.context)
        // The icon sits above the text; null removes any icon.
        message.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
        (message.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.verticalBias = verticalBias
            // Setting the params back requests a new layout; changing the bias in place alone
            // would not.
            message.layoutParams = it
        }
    }
}
