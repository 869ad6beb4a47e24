/*
 * Declares the settings calls to the ad SDK across the binder, covering start-up, audio, request
 * configuration, callbacks and debugging; contexts travel as ObjectWrapper handles, which only
 * this process can unwrap.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

/** The ads SDK's global settings across the binder (IMobileAdsSettingManager). */
public interface MobileAdsSettings extends IInterface {
    void start();

    void setVolume(float volume);

    void initialize(ObjectWrapper appContext, String appId);

    void setAppMuted(boolean muted);

    void setAppPath(String path, ObjectWrapper appContext);

    void setAppId(String appId);

    void setRequestConfiguration(RequestConfiguration2 requestConfiguration);

    void setEventListener(AppEventListener listener);

    List<TestDeviceInfo> getTestDeviceList();

    void setSettingsCallback(SettingsCallback callback);

    String getVersionString();

    float getAppVolume();

    void openDebugMenu();

    boolean isTestModeEnabled();
}
