/*
 * A client-side binder proxy for the rewarded video listener; the descriptor string must match the
 * remote side's exactly, or its calls are refused.
 */
package unnamed;

import android.os.IBinder;

public final class MediationRewardedVideoAdListenerProxy extends BinderProxyBase implements IMediationRewardedVideoAdListener {
    public MediationRewardedVideoAdListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }
}
