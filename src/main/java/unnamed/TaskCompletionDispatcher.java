/*
 * Completion listener that acts only when a finished task was cancelled. In that case it posts a
 * ListenerNotifier for itself to the executor, unless clear has already dropped the listener. The
 * listener field is read and cleared under the lock.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class TaskCompletionDispatcher<TResult> implements TaskCompletionListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public Resettable listener;

    public TaskCompletionDispatcher(Executor executor, Resettable listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(TaskListener<TResult> task) {
        if (task.isCancelled()) {
            // The null check runs under the lock, but the notifier is posted after the lock is
            // released, so clear can still run before the notifier executes.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new ListenerNotifier(this));
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
