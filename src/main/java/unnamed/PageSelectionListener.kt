/*
 * Callers give a page index and a smoothScroll flag, and the implementer moves the pager.
 */
package unnamed

/** Moves the pager to a page: what a tap on the header strip asks of the screen. */
interface PageSelectionListener {
    fun selectPage(newPage: Int, smoothScroll: Boolean)
}
