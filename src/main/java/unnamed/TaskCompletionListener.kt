/*
 * A completion callback handed the task itself, so it reads success, cancellation and result from
 * the TaskListener.
 */
package unnamed

/** Told when a task completes; [clear] lets go of the listener behind it. */
interface TaskCompletionListener<T> {
    fun onComplete(task: TaskListener<T>)

    /** Drops what the listener holds; one that holds nothing has nothing to drop. */
    fun clear() {}
}
