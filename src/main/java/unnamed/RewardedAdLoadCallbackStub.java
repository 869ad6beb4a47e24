/*
 * Relays ad load results to an optional RewardedAdLoadCallback, and each method does nothing when
 * that callback is null.
 */
package unnamed;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoadCallbackStub extends RewardedAdLoadCallbackBinder {

    public final RewardedAdLoadCallback callback;

    public RewardedAdLoadCallbackStub(RewardedAdLoadCallback callback)
  {
    this.callback = callback;
  }

    @Override
    public final void onRewardedAdFailedToLoad(ParceledAdError error)
  {
    if (this.callback != null) {
      // The parceled error is reduced to its code, so both failure overloads end in the same int
      // callback.
      this.callback.onRewardedAdFailedToLoad(error.getCode());
    }
  }

    @Override
    public final void onRewardedAdFailedToLoad(int errorCode)
  {
    if (this.callback != null) {
      this.callback.onRewardedAdFailedToLoad(errorCode);
    }
  }

    @Override
    public final void onRewardedAdLoaded()
  {
    if (this.callback != null) {
      this.callback.onRewardedAdLoaded();
    }
  }
}
