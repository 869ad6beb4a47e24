package unnamed;

/** An ad error as it comes across the binder. */
public final class sm0 {
    public final int code;

    public sm0(int code) {
        this.code = code;
    }

    /** The error code. */
    public int g() {
        return code;
    }
}
