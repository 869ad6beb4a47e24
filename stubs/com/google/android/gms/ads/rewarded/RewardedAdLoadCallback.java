// Stand-in for Google Mobile Ads (not served here): told how a rewarded ad load went. Ads never load.
package com.google.android.gms.ads.rewarded;

public class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
