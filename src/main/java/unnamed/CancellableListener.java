/*
 * Delivers a successful task result to a listener on a given executor, and lets cancel detach the
 * listener so that later completions schedule nothing. The lock guards the listener field, which
 * onComplete reads and cancel clears, possibly from different threads.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class CancellableListener<TResult> implements ListenerNode<TResult> {

    public final Executor executor;
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public ResultListener<? super TResult> listener;

    public CancellableListener(Executor executor, ResultListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Static accessors that let code outside this class reach the lock and the guarded listener.
     */
    public static Object getLock(CancellableListener node) {
        return node.lock;
    }

    public static ResultListener getListener(CancellableListener node) {
        return node.listener;
    }

    @Override
    public final void onComplete(TaskListener<TResult> task) {
        // Failed tasks are dropped silently, and nothing is posted to the executor.
        if (task.isSuccessful()) { // Skip unsuccessful tasks
            synchronized (lock) {
                // This check only stops scheduling after a cancel; a cancel that lands after this
                // block but before the runnable runs is not caught here.
                if (listener == null) {
                    return;
                }
            }
            executor.execute(
                    new ResultDispatchRunnable(this, task));
        }
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            // Clearing the listener under the lock makes every later onComplete return before it
            // reaches the executor.
            listener = null;
        }
    }
}
