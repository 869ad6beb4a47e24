/*
 * One call that detaches a row from its view model and listeners.
 */
package unnamed

/** A row that lets go of its view model and listeners when it leaves the screen. */
interface Unbindable {
    fun unbind()
}
