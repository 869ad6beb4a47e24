/*
 * Declares one nullable Typeface lookup, keyed by a Short alphabet code.
 */
package unnamed

import android.graphics.Typeface

/** The typefaces of the scripts, by alphabet code. */
interface FontRecord {
    fun typefaceFor(alphabet: Short): Typeface?
}
