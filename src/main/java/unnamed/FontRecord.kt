package unnamed

import android.graphics.Typeface

/** Gives the typeface that shows an alphabet's letters (null: the default one). */
interface FontRecord {
    fun typefaceFor(alphabet: Short): Typeface?
}
