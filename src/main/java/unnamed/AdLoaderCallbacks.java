/*
 * Declares a binder interface (it extends IInterface) for configuring an ad loader. Callers
 * register listener callbacks and option objects one setter at a time, and can ask for a video
 * controller binder. The shown code fixes no order among these calls.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;

public interface AdLoaderCallbacks extends IInterface
{

    void setAdListener(AdEventCallback adListener);

    void createAdLoader(String adUnitId, CustomAdLoadedCallback adLoadedCallback, AdRequestInfo adRequestInfo);

    void setOnCustomClickListener(IOnCustomClickListener listener);

    void setAppEventListener(AppEventListener listener);

    void setNativeAdOptions(ParceledNativeAdOptions nativeAdOptions);

    void setNativeAdLoadedListener(NativeAdLoadedCallback nativeAdListener, NativeAdRequestOptions nativeAdOptions);

    void setOnUnifiedNativeAdLoadedListener(UnifiedNativeAdLoadedCallback listener);

    void setCorrelator(CorrelatorBinder correlator);

    void setPublisherAdViewOptions(PublisherAdViewOptions options);

    void setAdClickListener(AdClickListener adClickListener);

    void setRewardedVideoAdListener(RewardedVideoCallback rewardedVideoAdListener);

    void setAdManagerAdViewOptions(AdManagerAdViewOptions options);

    VideoControllerBinder getVideoController();
}
