/*
 * Declares a single abstract method, so a lambda can serve as the boundary test for one position
 * in a text.
 */
package unnamed

/** Tells where words start and end. */
fun interface WordBoundaryFinder {
    fun isBoundary(text: CharSequence, index: Int): Boolean
}
