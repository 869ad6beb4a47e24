package unnamed

import android.view.View

/** An item row of the list's own alphabet. */
class PrimaryItemViewHolder(view: View) : SuggestionViewHolder(view)
