/*
 * Adapts a Callable to Runnable: run calls it and hands its value, or any Exception it throws, to
 * the PendingTask, so run never throws an Exception.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {
    public final PendingTask callback;
    public final Callable callable;

    public CallableRunnable(PendingTask task, Callable callable) {
        this.callback = task;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.callback.setResult(this.callable.call());
        } catch (Exception e) {
            this.callback.setException(e);
        }
    }
}
