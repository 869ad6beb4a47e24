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
    public abstract boolean u();

    /** Fails when called on the main thread. */
    public void c() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public MeasurementRuntime.Clock g() {
        return owner.g();
    }

    public MeasurementConfig n() {
        return owner.n();
    }

    public Context j() {
        return owner.j();
    }

    public MeasurementLog i() {
        return owner.i();
    }
}
