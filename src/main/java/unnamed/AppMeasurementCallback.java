package unnamed;

/** Where the measurement service sends a result back to the app; opaque here. */
public interface AppMeasurementCallback {
}
