package unnamed;

/** The user's consent settings for measurement. */
public interface ConsentSettings {
    /** Whether ad storage is granted. */
    boolean isAdStorageGranted();
}
