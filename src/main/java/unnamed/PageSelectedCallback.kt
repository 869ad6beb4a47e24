/*
 * A lambda that takes the settled page position can implement this.
 */
package unnamed

/** Told which page an evolution card settled on. */
fun interface PageSelectedCallback {
    fun onPageSelected(position: Int)
}
