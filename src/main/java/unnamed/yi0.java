package unnamed;

import android.os.IBinder;

public final class yi0 extends BinderProxyBase implements wi0 {
    public yi0(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }
}
