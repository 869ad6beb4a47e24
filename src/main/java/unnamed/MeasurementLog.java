/*
 * Declares a log split into channels, each taking a message alone or with one value.
 */
package unnamed;

/** The measurement service's log, by level. */
public interface MeasurementLog {
    Channel M();

    Channel F();

    interface Channel {
        void a(String message);

        void b(String message, Object value);
    }
}
