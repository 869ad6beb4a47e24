/*
 * A measurement component that also supplies the app's ids; subclasses pass the owning runtime up
 * and implement appIds.
 */
package unnamed;

/** A part of the measurement service that knows the app it measures. */
public abstract class AppAwareComponent extends MeasurementComponent {
    public AppAwareComponent(MeasurementRuntime owner) {
        super(owner);
    }

    public abstract AppIds appIds();

    public interface AppIds {
        /** The app's id. */
        String appId();
    }
}
