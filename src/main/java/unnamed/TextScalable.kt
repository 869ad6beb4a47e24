/*
 * A single hook for scaling a view's text by a factor.
 */
package unnamed

/** A view whose text grows and shrinks by a factor of its first size. */
interface TextScalable {
    fun setTextScale(scale: Float)
}
