/*
 * Capitalizes a title's first character in the default locale: "cherokee" becomes "Cherokee", and
 * an empty title stays empty.
 */
package unnamed

import java.util.Locale

object TextFormatting {
    /** A title as the toolbar shows it: its first letter in capitals. */
    @JvmStatic
    fun toTitle(title: String): String = title.replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
