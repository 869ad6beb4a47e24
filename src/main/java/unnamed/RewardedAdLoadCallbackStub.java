package unnamed;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * With a null callback, every load event is ignored.
 */
public final class RewardedAdLoadCallbackStub extends oj0 {

    public final RewardedAdLoadCallback callback;

    public RewardedAdLoadCallbackStub(RewardedAdLoadCallback callback)
  {
    this.callback = callback;
  }

    @Override
    public final void C2(sm0 error)
  {
    if (this.callback != null) {
      // Both failure paths end in the same callback, this one with the code taken from the error.
      this.callback.onRewardedAdFailedToLoad(error.g());
    }
  }

    @Override
    public final void p2(int errorCode)
  {
    if (this.callback != null) {
      this.callback.onRewardedAdFailedToLoad(errorCode);
    }
  }

    @Override
    public final void q1()
  {
    if (this.callback != null) {
      this.callback.onRewardedAdLoaded();
    }
  }
}
