/*
 * Normalizes text for the spelling rules and trims display text.
 */
package unnamed

import java.text.Normalizer
import java.util.Locale

object TextFormatter {
    /** Lower case and composed accents, as the spelling rules expect. */
    @JvmStatic
    fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFC).lowercase(Locale.ROOT)

    /** The text without the white space around it. */
    @JvmStatic
    fun format(text: CharSequence): CharSequence = text.trim()
}
