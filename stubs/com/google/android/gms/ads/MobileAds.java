// Stand-in for Google Mobile Ads (not served here): the SDK's start-up. There is no SDK to start; it only
// records that the app asked, which is all the app's code reads back.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The request configuration no app call has changed. */
    public static RequestConfiguration getRequestConfiguration() {
        // Always the default, where the SDK returns the last configuration set.
        return RequestConfiguration.DEFAULT;
    }
}
