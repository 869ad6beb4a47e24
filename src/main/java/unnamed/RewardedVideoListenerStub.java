package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class RewardedVideoListenerStub extends BinderBase implements wi0 {

    /**
     * A null binder gives null rather than a proxy.
     */
    public static wi0 asInterface(IBinder iBinder)
  {
    if (iBinder == null) {
      return null;
    }
    // An object in the same process is returned directly; otherwise calls go through the yi0
    // proxy.
    IInterface localIInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    if ((localIInterface instanceof wi0)) {
      return (wi0)localIInterface;
    }
    return new yi0(iBinder);
  }

    protected RewardedVideoListenerStub()
  {
    super(null);
  }

}
