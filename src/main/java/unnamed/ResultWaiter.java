package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stores a looked-up value in the shared reference and wakes a thread
 * waiting on that reference.
 */
public final class ResultWaiter implements Runnable {

    public final AppAwareComponent closure;
    public final AtomicReference result;

    public ResultWaiter(AppAwareComponent closure, AtomicReference result) {
        this.closure = closure;
        this.result = result;
    }

    @Override
    public final void run() {
        // Calling notify requires holding this monitor; a waiter must synchronize on the same
        // reference.
        synchronized (result) {
            try {
                result.set(closure.config().getValue(closure.appIds().appId(), MeasurementFlags.M));
            } finally {
                // Runs in finally so the waiting thread wakes even if the lookup throws, leaving
                // the reference unset.
                result.notify();
            }
        }
    }
}
