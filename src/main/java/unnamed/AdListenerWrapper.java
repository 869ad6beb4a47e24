/*
 * Adapts a Google Mobile Ads AdListener to the AdListenerStub callbacks. Each override passes the
 * same event straight to the listener fixed in the constructor. The one conversion is in
 * onAdFailedToLoadWithError, which turns the AdErrorInfo into an AdError before forwarding it.
 * getAdListener returns the listener that was wrapped.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

public final class AdListenerWrapper extends AdListenerStub {
    public final AdListener adListener;

    public AdListenerWrapper(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public final void onAdClicked() {
        this.adListener.onAdClicked();
    }

    @Override
    public final void onAdFailedToLoadWithError(AdErrorInfo error) {
        // The error is dereferenced here, so a null AdErrorInfo fails before the wrapped listener
        // is reached.
        this.adListener.onAdFailedToLoad(error.toAdError());
    }

    public final AdListener getAdListener() {
        return this.adListener;
    }

    @Override
    public final void onAdClosed() {
        this.adListener.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        this.adListener.onAdFailedToLoad(errorCode);
    }

    @Override
    public final void onAdImpression() {
        this.adListener.onAdImpression();
    }

    @Override
    public final void onAdLeftApplication() {
        this.adListener.onAdLeftApplication();
    }

    @Override
    public final void onAdLoaded() {
        this.adListener.onAdLoaded();
    }

    @Override
    public final void onAdOpened() {
        this.adListener.onAdOpened();
    }
}
