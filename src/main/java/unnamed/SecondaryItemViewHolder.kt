package unnamed

import android.view.View

/** An item row of another alphabet (its title names the alphabet). */
class SecondaryItemViewHolder(view: View) : SuggestionViewHolder(view)
