// Stand-in for Google Mobile Ads (not served here): an ad found through a query, and the query it came from
// (no query finds one here).
package com.google.android.gms.ads.query;

public final class AdInfo {
    public QueryInfo getQueryInfo() {
        // Always null, unlike the SDK.
        return null;
    }

    public String getAdString() {
        return null;
    }
}
