/*
 * Turns a transliteration's text into a SpannableString with an optional style span and an
 * optional colour span over the whole text. The Java entry point turns mask bits into defaults, so
 * mask 6 yields plain text.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanFormatter {
    /** [transliteration] in the typeface [style], coloured [color] when given. */
    @JvmStatic
    fun format(transliteration: Transliteration, resources: Resources, style: Int = Typeface.NORMAL, color: Int? = null): CharSequence =
        SpannableString(transliteration.text).apply {
            // Typeface.NORMAL adds no span; each span covers 0 to length and is exclusive at both
            // ends, so text inserted at the edges stays unstyled.
            if (style != Typeface.NORMAL) setSpan(StyleSpan(style), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (color != null) setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    /** The Java form of the default arguments: mask bit 2 drops [style], bit 4 [color]. */
    @JvmStatic
    fun formatDefault(transliteration: Transliteration, resources: Resources, style: Int, color: Int?, mask: Int, marker: Any?): CharSequence =
        format(transliteration, resources, if (mask and 2 != 0) Typeface.NORMAL else style, if (mask and 4 != 0) null else color)
}
