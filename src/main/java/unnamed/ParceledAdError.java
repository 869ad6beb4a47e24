/*
 * Holds an ad error code, which can be read from the public field or through getCode.
 */
package unnamed;

/** An ad error as it comes across the binder. */
public final class ParceledAdError {
    public final int code;

    public ParceledAdError(int code) {
        this.code = code;
    }

    /** The error code. */
    public int getCode() {
        return code;
    }
}
