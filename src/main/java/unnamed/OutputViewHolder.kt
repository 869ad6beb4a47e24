package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the rows of the writer's list (OutputAdapter): output cards, the keyboard card... */
abstract class OutputViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
