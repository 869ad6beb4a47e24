/*
 * Builds a long feature: the inner symbol plus U+02D0, keeping the inner one.
 */
package unnamed

/** A long sound wrapped around its short one, to which converters degrade it. */
object SymbolWrapper {
    @JvmStatic
    fun wrap(inner: Feature): Feature = Phone(inner.unicode + "\u02d0", inner, 0)
}
