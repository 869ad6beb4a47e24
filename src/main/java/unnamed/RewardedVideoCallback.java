/*
 * A binder interface that reports a failed rewarded video load by its error code; the call can
 * throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Told across the binder how a rewarded video ad load went (IRewardedVideoAdListener). */
public interface RewardedVideoCallback extends IInterface {
    void onRewardedVideoAdFailedToLoad(int errorCode) throws RemoteException;
}
