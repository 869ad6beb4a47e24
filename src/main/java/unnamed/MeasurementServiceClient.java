/*
 * Holds the bound service handle and when it was last used; the static helpers read the handle and
 * stamp the time from the owner's clock.
 */
package unnamed;

/** The measurement service's client part: it hands data to the bound remote service, when there is one. */
public abstract class MeasurementServiceClient extends MeasurementComponent {
    /**
     * Null until something sets it; getService returns it as it is, null included.
     */
    public IMeasurementService service;
    public long lastServiceUse;

    public MeasurementServiceClient(MeasurementRuntime owner) {
        super(owner);
    }

    public static IMeasurementService getService(MeasurementServiceClient client) {
        return client.service;
    }

    /** Notes that the remote service was just used. */
    public static void markServiceUsed(MeasurementServiceClient client) {
        // Uses the clock shared through the owner, so the stamp compares with other parts' times.
        client.lastServiceUse = client.clock().currentTimeMillis();
    }

    /** Hands a user property to the service; a null value clears it. */
    public abstract void setUserProperty(IMeasurementService service, UserAttributeParcel value, AppMetadata appMetadata);
}
