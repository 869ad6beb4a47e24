package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The detail card of a letter. */
class DetailCardHolder(pool: RecyclerView.RecycledViewPool, view: View) : CharacterDetailHolder(pool, view)
