/*
 * A row for the closed keyboard card, filled by bind, which sets its label and makes the whole row
 * open the card.
 */
package unnamed

import android.view.View
import android.widget.TextView
import net.lorbetix.write.R

/** The output language row while the keyboard card is closed; a tap opens the card again. */
class OutputLanguageHolder(view: View) : OutputViewHolder(view) {
    private val name: TextView = view.findViewById(R.id.output_language_name)

    fun bind(language: LanguageOption, onOpen: View.OnClickListener) {
        name.text = itemView.context.getString(R.string.output_language_keyboard, language.name)
        // The listener is set on itemView, so the whole row takes the tap, and rebinding a
        // recycled row replaces its old listener.
        itemView.setOnClickListener(onOpen)
    }
}
