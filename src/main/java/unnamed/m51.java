package unnamed;

/** A compiled-in feature switch of the measurement service: off. */
public final class m51 {
    private m51() {
    }

    public static boolean b() {
        return false;
    }
}
