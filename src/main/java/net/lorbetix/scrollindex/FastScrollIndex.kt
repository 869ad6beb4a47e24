package net.lorbetix.scrollindex

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * A column of section labels beside a list. Touching or dragging over a label reports its section to
 * the listener; the list's current section is drawn highlighted.
 */
class FastScrollIndex @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** Told which section was touched: its index, its label and the label's top and bottom (px). */
    interface Listener {
        fun onFastScrollPosition(index: Int, item: String, min: Float, max: Float)
    }

    private var items: Array<String> = emptyArray()
    private var active = -1
    private var touched = -1
    private var listener: Listener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Shows [items], one label per section, with a text size that fits the view's height. */
    fun setItems(context: Context, items: Array<String>) {
        this.items = items
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
        active = -1
        requestLayout()
        invalidate()
    }

    /** The section drawn as the list's current one (-1: none). */
    val activeSection: Int
        get() = active

    fun setActive(section: Int) {
        if (section != active) {
            active = section
            invalidate()
        }
    }

    private fun slotHeight(): Float = if (items.isEmpty()) 0f else (height - paddingTop - paddingBottom).toFloat() / items.size

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val slot = slotHeight()
        if (slot <= 0f) return
        paint.textSize = minOf(paint.textSize, slot * 0.9f).coerceAtLeast(1f)
        val x = width / 2f
        for (i in items.indices) {
            paint.color = if (i == active) Color.rgb(0x1a, 0x73, 0xe8) else Color.DKGRAY
            paint.isFakeBoldText = i == active
            val centre = paddingTop + slot * i + slot / 2f
            canvas.drawText(items[i], x, centre - (paint.descent() + paint.ascent()) / 2f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val slot = slotHeight()
                if (slot <= 0f) return true
                val index = ((event.y - paddingTop) / slot).toInt().coerceIn(0, items.size - 1)
                if (index != touched || event.actionMasked == MotionEvent.ACTION_DOWN) {
                    touched = index
                    setActive(index)
                    val top = paddingTop + slot * index
                    listener?.onFastScrollPosition(index, items[index], top, top + slot)
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                touched = -1
                performClick()
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                touched = -1
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()
}
