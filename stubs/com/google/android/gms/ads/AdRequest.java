// Stand-in for Google Mobile Ads (not served here): an ad request. There is no ad server to send it to.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The stand-ins answer every request with this code: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
