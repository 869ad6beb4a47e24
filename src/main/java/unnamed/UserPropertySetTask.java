/*
 * When run, fetches the owner's measurement service, hands it the property together with its app
 * metadata, and then marks the service as used.
 */
package unnamed;

/**
 * Passes a user property on to the owner, or discards it when that is not possible.
 */
public final class UserPropertySetTask implements Runnable {
    public final MeasurementServiceClient owner;
    public final boolean clearProperty;
    public final UserAttributeParcel value;
    public final AppMetadata callback;

    public UserPropertySetTask(MeasurementServiceClient owner, boolean clearProperty, UserAttributeParcel value, AppMetadata callback) {
        this.owner = owner;
        this.clearProperty = clearProperty;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void run() {
        IMeasurementService dispatcher = MeasurementServiceClient.getService(owner);
        // Without a service, the property is dropped rather than retried, and the service is not
        // marked as used.
        if (dispatcher == null) {
            owner.log().F().a("Discarding data. Failed to set user property");
            return;
        }
        // When clearProperty is set, null is sent in place of the value.
        owner.setUserProperty(
                dispatcher, clearProperty
                        ? null
                        : value, callback
        );
        MeasurementServiceClient.markServiceUsed(owner);
    }
}
