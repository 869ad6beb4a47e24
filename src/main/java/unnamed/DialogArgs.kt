/*
 * Writes a preview text's segments and their alphabets into a dialog's argument Bundle under two
 * fixed keys.
 */
package unnamed

import android.os.Bundle

object DialogArgs {
    /** The text to preview, as segments and the alphabet of each, read by PreferenceTextFragment. */
    @JvmStatic
    fun putItems(args: Bundle, texts: Array<String>, alphabets: ShortArray) {
        // The two arrays are parallel: entry i of each describes the same segment.
        args.putStringArray("net.lorbetix.write.native.american.SPANS_STRINGS", texts)
        args.putShortArray("net.lorbetix.write.native.american.SPANS_ALPHABETS", alphabets)
    }
}
