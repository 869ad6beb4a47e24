package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

/**
 * This is an internal class that notifies all the listeners that are waiting for the Task to be complete.
 *
 * @param <TResult> The result of the Task
 */
public final class TaskCompletionQueue<TResult> {
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public Queue<ListenerNode<TResult>> waiters;
    @GuardedBy("mLock")
    public boolean completed;

    /**
     * Notifies all queued listeners, one at a time.
     */
    public final void deliverResult(TaskListener<TResult> listener) {
        // completed marks a drain in progress. A concurrent call returns at once, and the running
        // loop also picks up nodes added meanwhile. Listeners run outside the lock, so a callback
        // may add nodes without deadlocking.
        synchronized (lock) {
            if (this.waiters == null || this.completed) {
                return;
            }
            this.completed = true;
        }

        while (true) {
            ListenerNode<TResult> node;
            synchronized (lock) {
                node = this.waiters.poll();
                if (node == null) {
                    // Cleared once the queue is empty, so nodes added later are delivered by the
                    // next call.
                    completed = false;
                    return;
                }
            }

            // Each node is removed before it runs, so it is notified only once.
            node.onComplete(listener);
        }
    }

    public final void addListener(ListenerNode<TResult> node) {
        synchronized (lock) {
            if (this.waiters == null) {
                this.waiters = new ArrayDeque<>();
            }

            this.waiters.add(node);
        }
    }
}
