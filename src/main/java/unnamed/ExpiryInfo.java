/*
 * Holds one immutable int, reached either through the public final field or through getCode.
 */
package unnamed;

/** The expiry record billing keeps beside the purchase: one code that seeds the licence check. */
public final class ExpiryInfo {
    public final int code;

    public ExpiryInfo(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
