/*
 * Holds the request parameters and the ad unit id together; both fields are public, final and set
 * once in the constructor.
 */
package unnamed;

/** An ad request ready to send: its parameters and the ad unit it is for. */
public final class PreparedAdRequest {
    public final AdRequestParams params;
    public final String adUnitId;

    public PreparedAdRequest(AdRequestParams params, String adUnitId) {
        this.params = params;
        this.adUnitId = adUnitId;
    }
}
