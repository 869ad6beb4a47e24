// Stand-in for Google Mobile Ads (not served here): why an ad did not load.
package com.google.android.gms.ads;

public final class LoadAdError {
    /**
     * Code and message are discarded.
     */
    public LoadAdError(int code, String message) {
    }
}
