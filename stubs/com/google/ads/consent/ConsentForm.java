// Stand-in for the Google consent SDK (not served here): a consent form. Its page lives on a server that
// can't be reached, so it is only built, never shown.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public final class ConsentForm {
    private ConsentForm() {
    }

    public static final class Builder {
        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            // The listener is dropped, so it never hears of a load, open or close.
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm();
        }
    }
}
