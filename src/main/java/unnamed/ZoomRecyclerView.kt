package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows can be zoomed with two fingers (see createTouchListener): each row is a
 * HorizontalScrollView whose content is scaled by [zoom]; rows laid out later get the same zoom.
 */
class ZoomRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    var zoom: Float = 1f
        set(value) {
            field = value.coerceIn(MIN_ZOOM, MAX_ZOOM)
            for (i in 0 until childCount) applyZoom(getChildAt(i))
        }

    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        applyZoom(child)
    }

    private fun applyZoom(row: View) {
        val content = (row as? HorizontalScrollView)?.getChildAt(0) ?: return
        content.pivotX = 0f
        content.scaleX = zoom
        content.scaleY = zoom
    }

    companion object {
        const val MIN_ZOOM = 1f
        const val MAX_ZOOM = 3f
    }
}
