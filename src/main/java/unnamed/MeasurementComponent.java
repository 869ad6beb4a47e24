/*
 * Gives every part of the measurement service one shared owner and passes clock, config, context
 * and log requests straight through to it, so all parts see the same instances.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/** Base of the measurement service's parts: each reaches the service's context, clock, config and log. */
public abstract class MeasurementComponent {
    public final MeasurementRuntime owner;

    public MeasurementComponent(MeasurementRuntime owner) {
        this.owner = owner;
    }

    /** Whether this part needs setting up before use. */
    public abstract boolean needsInitialization();

    /** Fails when called on the main thread. */
    public void checkNotOnMainThread() {
        // A thread with no Looper has myLooper() null, which differs from the main looper, so such
        // threads pass; only the main thread throws.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public MeasurementRuntime.Clock clock() {
        return owner.clock();
    }

    public MeasurementConfig config() {
        return owner.config();
    }

    public Context context() {
        return owner.context();
    }

    public MeasurementLog log() {
        return owner.log();
    }
}
