/*
 * Adds one abstract release step to OutputViewHolder that every card must implement.
 */
package unnamed

import android.view.View

/** Base of the writer's cards that hold listeners and a speaker until they are recycled. */
abstract class BaseCardHolder(view: View) : OutputViewHolder(view) {
    abstract fun release()
}
