// Stand-in for Google Play services (not served here): the measurement service's entry point, holding the
// service itself. Nothing starts it here.
package com.google.android.gms.measurement.internal;

import unnamed.MeasurementRuntime;

public final class AppMeasurementDynamiteService {
    public MeasurementRuntime a;
}
