/*
 * Maps a text part to its marking span: only the first part gets a bold StyleSpan, and every other
 * part gets null.
 */
package unnamed

import android.graphics.Typeface
import android.text.style.StyleSpan

object SpanStyles {
    /** The span that marks a part of kind [type]; the first part of a text is bold. */
    @JvmStatic
    fun resolve(index: Int, first: Boolean, type: Int): Any? = if (first) StyleSpan(Typeface.BOLD) else null
}
