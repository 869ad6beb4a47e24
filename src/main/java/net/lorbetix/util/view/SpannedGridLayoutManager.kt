package net.lorbetix.util.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A vertical grid whose items may span several columns, as [spanOf] tells for each position. */
class SpannedGridLayoutManager(context: Context, columns: Int, spanOf: (Int) -> Int) : GridLayoutManager(context, columns) {
    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = spanOf(position).coerceIn(1, spanCount)
        }
    }
}
