/*
 * Declares what the service offers its parts: clock, config, context and log, plus two more
 * accessors; MeasurementComponent passes calls through to it.
 */
package unnamed;

import android.content.Context;

/** The measurement service that owns the parts. */
public interface MeasurementRuntime {
    Clock clock();

    MeasurementConfig config();

    Context context();

    MeasurementLog log();

    /** Where results go back to the app. */
    Sink G();

    /** What the service reports back on request. */
    Object T();

    interface Clock {
        /** Now, in milliseconds. */
        long currentTimeMillis();
    }

    interface Sink {
        void T(AppMeasurementCallback callback, Object result);
    }
}
