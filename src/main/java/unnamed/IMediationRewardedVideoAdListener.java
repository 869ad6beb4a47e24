package unnamed;

import android.os.IInterface;

/** Told across the binder of a mediated rewarded video ad's events (IMediationRewardedVideoAdListener). */
public interface IMediationRewardedVideoAdListener extends IInterface {
}
