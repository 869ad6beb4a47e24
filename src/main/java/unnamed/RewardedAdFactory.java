/*
 * Offers three ways to produce a rewarded-video ad object for the same context and request. The
 * first goes through a remote loader, the second records a fallback and returns a new listener
 * holder, and the third uses the manager's local factory.
 */
package unnamed;

import android.content.Context;

public final class RewardedAdFactory extends AdCreationCall {
  public final Context context;
  public final ClientApiManager manager;
  public final AdRequestConfig adRequest;

  public RewardedAdFactory(ClientApiManager manager, Context context, AdRequestConfig adRequest) {
    this.manager = manager;
    this.context = context;
    this.adRequest = adRequest;
  }

  @Override
  public final Object loadAd(RemoteClientApi loader) {
    // ObjectWrapper.wrap packages the context so it can be handed to the remote loader; 204102000
    // is passed as given.
    return loader.createRewardedVideoAd(ObjectWrapper.wrap(this.context), this.adRequest, 204102000);
  }

  @Override
  public final Object loadRewardedVideo() {
    // The fallback is recorded under "rewarded_video" before a new holder is returned.
    ClientApiManager.recordFallback(this.context, "rewarded_video");
    return new RewardedListenerHolder();
  }

  @Override
  public final Object getAdapter() {
    return ClientApiManager.getLocalFactory(this.manager).create(this.context, this.adRequest);
  }
}
