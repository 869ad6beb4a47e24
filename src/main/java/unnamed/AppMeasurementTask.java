/*
 * Runnable that holds a measurement service and a callback, and when run passes the callback and
 * the value of service.a.T() to a method on service.a.G().
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final AppMeasurementCallback callback;

    public AppMeasurementTask(AppMeasurementDynamiteService appMeasurementDynamiteService, AppMeasurementCallback appMeasurementCallback) {
        this.service = appMeasurementDynamiteService;
        this.callback = appMeasurementCallback;
    }

    @Override
    public final void run() {
        // Both calls go through service.a at run time, so the values used are those current when
        // the task runs, not when it was built.
        this.service.a.G().T(this.callback, this.service.a.T());
    }
}
