/*
 * Caches one typeface per alphabet code in a single shared instance; both methods lock it, so a
 * load and a trim never interleave.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The typefaces of the alphabets, loaded once and dropped when memory runs low. */
class MemoryCache private constructor() {
    private val typefaces = HashMap<Short, Typeface?>()

    @Synchronized
    fun typeface(context: Context, alphabet: Short): Typeface? = typefaces.getOrPut(alphabet) {
        val resId = KeyboardLayoutProvider.getLayoutResId(alphabet)
        // No font resource (-1) stores null, which getOrPut treats as absent, so that alphabet is
        // looked up again on each call.
        if (resId == -1) null else ResourcesCompat.getFont(context, resId)
    }

    @Synchronized
    fun trim(level: Int) {
        // RUNNING_LOW and every higher level, such as critical, UI hidden and background, clear
        // it; RUNNING_MODERATE keeps it.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            typefaces.clear()
        }
    }

    companion object {
        @JvmField
        val instance = MemoryCache()
    }
}
