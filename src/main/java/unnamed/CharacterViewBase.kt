package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the character cards of the list and the detail. */
abstract class CharacterViewBase(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener
