/*
 * Holds one process-wide scope on the Default dispatcher. Its SupervisorJob lets a failing child
 * fail alone without cancelling the others.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Where the keyboard's background work (error reports) runs. */
object CoroutineScopeProvider {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmStatic
    fun get(): CoroutineScope = scope
}
