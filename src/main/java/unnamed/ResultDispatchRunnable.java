/*
 * A Runnable that delivers a finished task's result to the listener held by a CancellableListener
 * node, working under that node's lock.
 */
package unnamed;

/** Hands a successful task's result to the node's listener, unless the node was cancelled meanwhile. */
public final class ResultDispatchRunnable<T> implements Runnable {
    public final CancellableListener<T> node;
    public final TaskListener<T> task;

    public ResultDispatchRunnable(CancellableListener<T> node, TaskListener<T> task) {
        this.node = node;
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Reading the listener and calling it while holding the node's lock means nothing else
        // holding that lock can change the listener between the check and the call.
        synchronized (CancellableListener.getLock(node)) {
            ResultListener<? super T> listener = CancellableListener.getListener(node);
            // A null listener means getResult is never called and the result is dropped.
            if (listener != null) {
                listener.onSuccess(task.getResult());
            }
        }
    }
}
