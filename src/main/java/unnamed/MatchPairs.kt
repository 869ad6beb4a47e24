/*
 * Builds a match over text from start to start + length and pairs it with the value; start 3 with
 * length 2 covers 3 to 5.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

object MatchPairs {
    /**
     * Erasure leaves the cast unchecked: a value of the wrong type passes here and fails only
     * where the caller uses it as T.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> of(value: Any?, text: CharSequence, start: Int, length: Int): Pair<TextMatch, T> =
        TextMatch(text, start, start + length) to value as T

    /** The Kotlin default-argument form: mask bit 4 makes the match one character long. */
    @JvmStatic
    fun <T> of(value: Any?, text: CharSequence, start: Int, length: Int, mask: Int, marker: DefaultConstructorMarker?): Pair<TextMatch, T> =
        of(value, text, start, if ((mask and 4) != 0) 1 else length)
}
