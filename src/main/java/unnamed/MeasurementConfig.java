/*
 * Lets parts read flags, globally or per app id, and the advertising-id cache time.
 */
package unnamed;

/** The measurement service's settings, read per app. */
public interface MeasurementConfig {
    boolean isEnabled(MeasurementFlags.Flag<Boolean> flag);

    /** How long an advertising id is kept before it is read again, in milliseconds. */
    long adIdCacheMillis(String appId);

    <T> T getValue(String appId, MeasurementFlags.Flag<T> flag);
}
