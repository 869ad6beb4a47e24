/*
 * A button that remembers the alphabet letter it stands for. bindDefault sets its text, leading
 * icon, view id, enabled state and click action from that letter. Only the letter, icon, label,
 * index and opener are used; the remaining parameters are accepted and left alone.
 */
package unnamed

import android.content.Context
import androidx.appcompat.widget.AppCompatButton

/** A button that stands for one letter of a keyboard or chart. */
class LetterButton(context: Context) : AppCompatButton(context) {
    var letter: AlphabetLetter<*>? = null
        /**
         * Only bindDefault sets the letter, so outside code can read it but never replace it.
         */
        private set

    companion object {
        /**
         * Binds [button] to [ref], shown by [label] (or the letter's glyph) with [icon] beside it;
         * [index] is its position among its siblings. The other arguments keep their defaults.
         */
        @JvmStatic
        fun bindDefault(
            button: LetterButton, outputLang: Short, inputLang: Short, ref: AlphabetLetter<*>?, icon: Int, label: String?,
            subtitle: String?, opener: LetterOpener?, tag: Any?, host: WriteActivityHost?, mode: Int, padding: Int,
            color: Int, style: Int, compact: Boolean, index: Int, selected: Boolean, mask: Int, marker: Any?,
        ) {
            button.letter = ref
            // The text falls back from the label to the letter's toString and then to empty text,
            // so a null label and a null letter leave the button blank.
            button.text = label ?: ref?.toString() ?: ""
            button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            // The view id is the sibling index, so ids are unique only if each sibling gets a
            // distinct index.
            button.id = index
            // A button with no letter is disabled. Its click listener still exists but would do
            // nothing anyway.
            button.isEnabled = ref != null
            // The listener captures this ref, so rebinding replaces it rather than adding a second
            // one.
            button.setOnClickListener { ref?.let { opener?.openLetter(it) } }
        }
    }
}
