package unnamed;

/** The app data a measurement call carries; opaque here. */
public interface AppMetadata {
}
