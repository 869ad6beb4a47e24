// Stand-in for Google Mobile Ads (not served here): what a native ad request asks for; these are the defaults.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public boolean shouldReturnUrlsForImageAssets() {
        return false;
    }

    /** Any orientation. */
    public int getImageOrientation() {
        return 0;
    }

    public boolean shouldRequestMultipleImages() {
        return false;
    }

    /** Top right. */
    public int getAdChoicesPlacement() {
        return 1;
    }

    public VideoOptions getVideoOptions() {
        return null;
    }

    /** Whether custom mute is asked for. */
    public boolean zzjt() {
        return false;
    }

    /** Unknown. */
    public int getMediaAspectRatio() {
        return 0;
    }
}
