/*
 * An immutable pair of strings, the ad string and its query info, set once in the constructor.
 */
package unnamed;

/** An ad's query info as sent with a request: its ad string and the query it belongs to. */
public final class AdQueryInfo {
    public final String adString;
    public final String queryInfo;

    public AdQueryInfo(String adString, String queryInfo) {
        this.adString = adString;
        this.queryInfo = queryInfo;
    }
}
