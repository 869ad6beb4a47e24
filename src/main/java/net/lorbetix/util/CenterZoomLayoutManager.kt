package net.lorbetix.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/** A horizontal list whose items shrink (to [SHRINK] less) the farther they are from its centre. */
class CenterZoomLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        zoom()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollHorizontallyBy(dx, recycler, state).also { zoom() }

    private fun zoom() {
        val middle = width / 2f
        if (middle <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val centre = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val scale = 1f - SHRINK * min(1f, abs(middle - centre) / middle)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    companion object {
        const val SHRINK = 0.3f
    }
}
