package unnamed

import android.view.View

/** The favourites row: the text written, over what it became. */
class FavoriteViewHolder(view: View) : LineHolder(view)
