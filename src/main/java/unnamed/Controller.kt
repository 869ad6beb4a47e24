package unnamed

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.write.MainActivity
import net.lorbetix.write.R

/** Wires the writer screen (layout main) to its view model. */
class Controller(activity: MainActivity, val viewModel: WriteViewModel) {
    val list: RecyclerView = (activity as Activity).findViewById(R.id.writer_list)

    init {
        list.layoutManager = LinearLayoutManager(activity)
    }
}
