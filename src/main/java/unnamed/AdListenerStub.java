/*
 * Abstract receiving side for ad events. Its constructor passes the listener descriptor to
 * BinderBase. Subclasses implement one callback per event, with a code-only failure and a failure
 * that carries an error object.
 */
package unnamed;

/** The local side of the binder interface an ad reports its events to (IAdListener). */
public abstract class AdListenerStub extends BinderBase {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    public abstract void onAdClicked();

    public abstract void onAdClosed();

    public abstract void onAdFailedToLoad(int errorCode);

    public abstract void onAdFailedToLoadWithError(AdErrorInfo error);

    public abstract void onAdImpression();

    public abstract void onAdLeftApplication();

    public abstract void onAdLoaded();

    public abstract void onAdOpened();
}
