/*
 * Cuts one licence's text out of the raw licence file as UTF-8.
 */
package unnamed

import android.content.Context
import net.lorbetix.write.R

object LicenseTextLoader {
    /** The text of [license], cut from res/raw/third_party_licenses; null for no entry. */
    @JvmStatic
    fun load(context: Context, license: License?): String? {
        license ?: return null
        // The whole file is read on every call; an offset or length past its end makes the String
        // constructor throw.
        val bytes = context.resources.openRawResource(R.raw.third_party_licenses).use { it.readBytes() }
        return String(bytes, license.offset, license.length, Charsets.UTF_8)
    }
}
