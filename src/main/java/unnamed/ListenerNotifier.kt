/*
 * Resets the dispatcher's listener under the dispatcher's lock, so no other holder of that lock
 * changes it meanwhile.
 */
package unnamed

/** Tells a dispatcher's listener, if it still has one, that its task was cancelled. */
class ListenerNotifier(private val dispatcher: TaskCompletionDispatcher<*>) : Runnable {
    override fun run() {
        synchronized(dispatcher.lock) {
            dispatcher.listener?.reset()
        }
    }
}
