package unnamed;

import android.content.Context;

/** The measurement service that owns the parts. */
public interface MeasurementRuntime {
    Clock g();

    MeasurementConfig n();

    Context j();

    MeasurementLog i();

    /** Where results go back to the app. */
    Sink G();

    /** What the service reports back on request. */
    Object T();

    interface Clock {
        /** Now, in milliseconds. */
        long c();
    }

    interface Sink {
        void T(AppMeasurementCallback callback, Object result);
    }
}
