package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The writer's list: its leading rows (input, transcription, output language...) and the saved outputs. */
abstract class OutputAdapter : RecyclerView.Adapter<BaseViewHolder2>()
