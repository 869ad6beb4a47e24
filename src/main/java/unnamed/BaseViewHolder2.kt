package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the writer list's rows (output cards, the keyboard card...). */
abstract class BaseViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView)
