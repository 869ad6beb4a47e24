/*
 * Turns an IBinder into an IMediationRewardedVideoAdListener by looking up the listener's
 * descriptor string, and serves as the abstract base for listener implementations.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class RewardedVideoListenerStub extends BinderBase implements IMediationRewardedVideoAdListener {

    public static IMediationRewardedVideoAdListener asInterface(IBinder iBinder)
  {
    // A null binder gives a null listener rather than a proxy.
    if (iBinder == null) {
      return null;
    }
    // An object in the same process is returned directly; otherwise calls go through a
    // proxy.
    IInterface localIInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    if ((localIInterface instanceof IMediationRewardedVideoAdListener)) {
      return (IMediationRewardedVideoAdListener)localIInterface;
    }
    return new MediationRewardedVideoAdListenerProxy(iBinder);
  }

    protected RewardedVideoListenerStub()
  {
    super(null);
  }

}
