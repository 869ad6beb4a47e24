/*
 * Parses the licence metadata into entries that point into the licence text file by offset and
 * length; find picks one by name or builds one entry spanning every text.
 */
package unnamed

import android.content.Context
import net.lorbetix.write.R

/** One entry of the licence list: its name, and where its text lies in res/raw/third_party_licenses. */
class License(val name: String, val offset: Int, val length: Int) {
    companion object {
        /**
         * The entry named [name] in res/raw/third_party_license_metadata ("offset:length name" a line); without a
         * name, all of them as one text.
         */
        @JvmStatic
        fun find(context: Context, name: String?): License? {
            // Each non-blank line splits at its first space, so titles may hold spaces; a line
            // with no space, or numbers that don't parse, throws.
            val entries = context.resources.openRawResource(R.raw.third_party_license_metadata).bufferedReader().useLines { lines ->
                lines.filter { it.isNotBlank() }.map { line ->
                    val (position, title) = line.split(' ', limit = 2)
                    val (offset, length) = position.split(':').map { it.toInt() }
                    License(title, offset, length)
                }.toList()
            }
            if (name == null) {
                // No entries at all gives null, as does an unknown name below.
                val last = entries.lastOrNull() ?: return null
                // The combined entry runs from 0 to the end of the last line's range: a last line
                // "1200:300 X" gives length 1500, which assumes lines follow file order.
                return License(context.getString(R.string.licenses_title), 0, last.offset + last.length)
            }
            return entries.firstOrNull { it.name == name }
        }
    }
}
