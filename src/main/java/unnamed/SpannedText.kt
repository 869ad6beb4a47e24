package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan

/** A script as the output shows it: 0 left to right, 1 right to left, 2 top to bottom. */
interface WritingSystem {
    val textDirection: Int
}

/** An output as a list of styled segments. */
interface TranscriptionOutput {
    fun segments(): Array<StyledSpan>
}

/** The typefaces of the scripts, by alphabet code. */
interface FontRecord {
    fun typefaceFor(alphabet: Short): Typeface?
}

/** The segments as one text, each in the typeface of its script; top to bottom puts each character on its own line. */
fun createSpanned(textDirection: Int, segments: Array<StyledSpan>, style: FontRecord?): CharSequence =
    SpannableStringBuilder().apply {
        segments.forEachIndexed { i, span ->
            appendStyledText(this, format(textDirection, i == 0, span.text()), length, style, span.styleCode())
        }
    }

/** Appends [text] and sets the typeface of [alphabet] on it, when [style] has one. */
fun appendStyledText(builder: SpannableStringBuilder, text: CharSequence, start: Int, style: FontRecord?, alphabet: Short) {
    builder.append(text)
    val typeface = style?.typefaceFor(alphabet) ?: return
    builder.setSpan(TypefaceSpan(typeface), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
