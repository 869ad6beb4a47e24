/*
 * Includes Latin only for results that carry a Latin form; null gives false.
 */
package unnamed

object LatinPolicy {
    @JvmStatic
    fun shouldIncludeLatin(root: TransliterationResult?): Boolean = root is LatinResult
}
