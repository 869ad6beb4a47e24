/*
 * Concatenates segments into one SpannableStringBuilder and gives each appended run a typeface
 * span for its script code whenever the font record supplies one.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan

/** The segments as one text, each in the typeface of its script; top to bottom puts each character on its own line. */
fun createSpanned(textDirection: Int, segments: Array<StyledSpan>, style: FontRecord?): CharSequence =
    SpannableStringBuilder().apply {
        // length is read before appendStyledText appends, so it is this segment's start; only the
        // first segment passes true to format.
        segments.forEachIndexed { i, span ->
            appendStyledText(this, format(textDirection, i == 0, span.text()), length, style, span.styleCode())
        }
    }

/** Appends [text] and sets the typeface of [alphabet] on it, when [style] has one. */
fun appendStyledText(builder: SpannableStringBuilder, text: CharSequence, start: Int, style: FontRecord?, alphabet: Short) {
    builder.append(text)
    // A null style, or no typeface for the code, leaves the run appended without a span.
    val typeface = style?.typefaceFor(alphabet) ?: return
    builder.setSpan(TypefaceSpan(typeface), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
