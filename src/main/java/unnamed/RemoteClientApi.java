/*
 * A binder interface with one call, which creates a rewarded video ad from a wrapped context, a
 * request configuration and a client version.
 */
package unnamed;

import android.os.IInterface;

/** The ads client across the binder (IClientApi). */
public interface RemoteClientApi extends IInterface {
    Object createRewardedVideoAd(ObjectWrapper context, AdRequestConfig request, int clientVersion);
}
