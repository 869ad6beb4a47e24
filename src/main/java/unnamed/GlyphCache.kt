/*
 * Memoises one typeface per alphabet in a map guarded by the map's own lock. A null result is
 * cached as well, because containsKey, not the stored value, decides whether to load. trimMemory
 * empties the map under the same lock.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Typeface

/** The alphabets' typefaces, loaded once (null: the alphabet uses the system font). */
object GlyphCache {
    private val typefaces = HashMap<Short, Typeface?>()

    fun typefaceFor(context: Context, alphabet: Short): Typeface? = synchronized(typefaces) {
        if (typefaces.containsKey(alphabet)) {
            typefaces[alphabet]
        } else {
            // Loading runs inside the lock, so concurrent callers for any alphabet wait instead of
            // loading the same typeface twice.
            KeyboardLayoutProvider.instance.loadTypeface(context, alphabet).also { typefaces[alphabet] = it }
        }
    }

    /** From TRIM_MEMORY_RUNNING_LOW on, the typefaces are let go (they load again on use). */
    fun trimMemory(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) synchronized(typefaces) { typefaces.clear() }
    }
}
