/*
 * A Runnable that tells the owner's rewarded-video listener the ad failed to load, passing code 1.
 * It skips the call when no listener is set, and it logs a RemoteException instead of throwing it.
 */
package unnamed;

import android.os.RemoteException;

public final class RewardedFailureNotifier implements Runnable {
    public final RewardedListenerHolder owner;

    public RewardedFailureNotifier(RewardedListenerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (RewardedListenerHolder.getListener(this.owner) != null) {
            try {
                RewardedListenerHolder.getListener(this.owner).onRewardedVideoAdFailedToLoad(1);
            } catch (RemoteException e) {
                AdLog.reportFailure("Could not notify onRewardedVideoAdFailedToLoad event.", e);
            }
        }
    }
}
