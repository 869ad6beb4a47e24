package unnamed;

/** The user's consent settings for measurement. */
public interface y91 {
    /** Whether ad storage is granted. */
    boolean o();
}
