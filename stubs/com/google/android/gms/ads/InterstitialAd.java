// Stand-in for Google Mobile Ads (not served here): a full-screen ad that never loads, so screens
// behave as without ads (Back and Home act at once).
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad server is reachable: the request fails with no fill. */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            // Fails synchronously, where the SDK reports later.
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    /** Only a loaded ad shows; this one never loads. */
    public void show() {
    }
}
