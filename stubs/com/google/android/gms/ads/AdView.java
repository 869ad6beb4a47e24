// Stand-in for Google Mobile Ads (not served here): a banner view whose ad never loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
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
}
