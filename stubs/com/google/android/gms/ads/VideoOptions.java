// Stand-in for Google Mobile Ads (not served here): how an ad's video plays; these are the defaults.
package com.google.android.gms.ads;

public final class VideoOptions {
    public boolean getStartMuted() {
        return true;
    }

    public boolean getCustomControlsRequested() {
        return false;
    }

    public boolean getClickToExpandRequested() {
        return false;
    }
}
