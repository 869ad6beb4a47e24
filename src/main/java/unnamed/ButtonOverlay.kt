/*
 * Lets callers switch the writer's overlay buttons between shown and hidden.
 */
package unnamed

/** Buttons shown over the writer's list. */
interface ButtonOverlay {
    fun setShown(shown: Boolean)
}
