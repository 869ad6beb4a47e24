package unnamed;

/** The measurement service's settings, read per app. */
public interface MeasurementConfig {
    boolean t(oa1.Flag<Boolean> flag);

    /** How long an advertising id is kept before it is read again, in milliseconds. */
    long B(String appId);

    <T> T q(String appId, oa1.Flag<T> flag);
}
