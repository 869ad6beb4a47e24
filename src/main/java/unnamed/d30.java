package unnamed;

/** Tells whether the app is in the background (gms BackgroundDetector). */
public final class d30 {
    private d30() {
    }

    /** Told when the app goes to or comes from the background. */
    public interface a {
        void a(boolean background);
    }
}
