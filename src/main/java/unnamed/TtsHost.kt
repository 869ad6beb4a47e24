/*
 * Mutable state a writer view model exposes: text direction, one optional running job, and two
 * sets of ids.
 */
package unnamed

import kotlinx.coroutines.Job

/** State a writer view model keeps for speech and purchases in flight. */
interface TtsHost {
    var textDirection: Int
    var workJob: Job?
    val pendingIds: MutableSet<String>
    val purchasedIds: MutableSet<String>
}
