/*
 * Splits an outline into its contours once, at construction, and draws them in order, cutting the
 * last visible one partway.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Draws an outline's contours one after another, up to [progress] (0 to 1) of their whole length. */
class StrokeOrderDrawable(outline: Path, private val paint: Paint) : Drawable() {
    private val contours = ArrayList<Path>()
    private val lengths = ArrayList<Float>()

    init {
        // A do-while, since the measure already sits on the first contour; zero-length contours
        // are skipped and never count toward progress.
        val measure = PathMeasure(outline, false)
        do {
            if (measure.length > 0f) {
                contours.add(Path().also { measure.getSegment(0f, measure.length, it, true) })
                lengths.add(measure.length)
            }
        } while (measure.nextContour())
    }

    /**
     * Never below 1, even for an outline with no drawable contours.
     */
    val strokeCount: Int get() = contours.size.coerceAtLeast(1)

    var progress = 0f
        set(value) {
            field = value
            // Each change redraws, so animating progress animates the strokes.
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        // With lengths 30 and 70 and progress 0.5, left is 50: the first contour draws whole, then
        // 20 of the second; progress 1 or more draws everything.
        var left = progress * lengths.sum()
        for (i in contours.indices) {
            if (left <= 0f) break
            if (left >= lengths[i]) {
                canvas.drawPath(contours[i], paint)
            } else {
                val part = Path()
                PathMeasure(contours[i], false).getSegment(0f, left, part, true)
                canvas.drawPath(part, paint)
            }
            left -= lengths[i]
        }
    }

    override fun setAlpha(alpha: Int) {
        // The paint is the caller's object, so alpha and filter set here apply wherever it is
        // used.
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
