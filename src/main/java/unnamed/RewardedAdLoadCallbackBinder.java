/*
 * The base class for the local binder object that is told how a rewarded ad load went. The
 * constructor gives BinderBase the interface descriptor, and subclasses implement the two failure
 * callbacks and the loaded callback.
 */
package unnamed;

/** The local side of the binder interface a rewarded ad load reports to (IRewardedAdLoadCallback). */
public abstract class RewardedAdLoadCallbackBinder extends BinderBase {
    public RewardedAdLoadCallbackBinder() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    /** The load failed with this error. */
    public abstract void onRewardedAdFailedToLoad(ParceledAdError error);

    /** The load failed with this error code. */
    public abstract void onRewardedAdFailedToLoad(int errorCode);

    /** The ad loaded. */
    public abstract void onRewardedAdLoaded();
}
