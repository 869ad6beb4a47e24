// Stand-in for Google Play services (not served here): reads the device's advertising id, which needs
// Play services; without them every read fails.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static void setShouldSkipGmsCoreVersionCheck(boolean skip) {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        // Throws on every call, even where the library would return the id.
        throw new IOException("Google Play services are not available");
    }

    public static final class Info {
        public String getId() {
            return null;
        }

        public boolean isLimitAdTrackingEnabled() {
            return false;
        }
    }
}
