// Stand-in for Google Mobile Ads (not served here): told how an impression-URL update went.
package com.google.android.gms.ads.query;

import android.net.Uri;

import java.util.List;

public interface UpdateImpressionUrlsCallback {
    void onSuccess(List<Uri> urls);

    void onFailure(String message);
}
