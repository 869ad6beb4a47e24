package unnamed

/** Draws an outline's contours one after another, up to [progress] (0 to 1) of their whole length. */
class StrokeOrderDrawable(outline: android.graphics.Path, private val paint: android.graphics.Paint) : android.graphics.drawable.Drawable() {
    private val contours = ArrayList<android.graphics.Path>()
    private val lengths = ArrayList<Float>()

    init {
        val measure = android.graphics.PathMeasure(outline, false)
        do {
            if (measure.length > 0f) {
                contours.add(android.graphics.Path().also { measure.getSegment(0f, measure.length, it, true) })
                lengths.add(measure.length)
            }
        } while (measure.nextContour())
    }

    val strokeCount: Int get() = contours.size.coerceAtLeast(1)

    var progress = 0f
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: android.graphics.Canvas) {
        var left = progress * lengths.sum()
        for (i in contours.indices) {
            if (left <= 0f) break
            if (left >= lengths[i]) {
                canvas.drawPath(contours[i], paint)
            } else {
                val part = android.graphics.Path()
                android.graphics.PathMeasure(contours[i], false).getSegment(0f, left, part, true)
                canvas.drawPath(part, paint)
            }
            left -= lengths[i]
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT
}
