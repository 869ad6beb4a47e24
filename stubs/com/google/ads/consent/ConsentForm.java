// Stand-in for the Google consent SDK (not served here): a consent form. Its page lives on a server that
// can't be reached, so it is only built, never shown.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public final class ConsentForm {
    private final URL privacyUrl;
    private final ConsentFormListener listener;
    private final boolean personalizedAdsOption;

    private ConsentForm(Builder builder) {
        this.privacyUrl = builder.privacyUrl;
        this.listener = builder.listener;
        this.personalizedAdsOption = builder.personalizedAdsOption;
    }

    public static final class Builder {
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalizedAdsOption;

        public Builder(Context context, URL privacyUrl) {
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            this.personalizedAdsOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
