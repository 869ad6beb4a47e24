package unnamed;

/** A part of the measurement service that knows the app it measures. */
public abstract class dh1 extends nk1 {
    public dh1(qk1 owner) {
        super(owner);
    }

    public abstract AppIds q();

    public interface AppIds {
        /** The app's id. */
        String C();
    }
}
