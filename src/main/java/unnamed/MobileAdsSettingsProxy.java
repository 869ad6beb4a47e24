/*
 * Forwards settings calls over a binder, with one transaction code per method. Each method takes a
 * fresh parcel from obtainParcel, writes its arguments in a fixed order and sends it with
 * transact. The four methods that return a value use transactWithReply instead, read the result
 * from the reply and recycle it before returning. The codes and the write order must match what
 * the receiving side reads, so changing either one breaks that method's call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingsProxy extends BinderProxyBase implements MobileAdsSettings {
    public MobileAdsSettingsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final void start() {
        // Sends a parcel with no arguments added here, and expects no reply.
        transact(1, obtainParcel());
    }

    @Override
    public final void setVolume(float volume) {
        final Parcel data = obtainParcel();
        data.writeFloat(volume);
        transact(2, data);
    }

    @Override
    public final void initialize(ObjectWrapper appContext, String str) {
        final Parcel data = obtainParcel();
        // The context wrapper goes in before the string. setAppPath writes the same two kinds of
        // value in the opposite order, so each reader must follow its own method's order.
        ParcelHelper.writeInterface(data, appContext);
        data.writeString(str);
        transact(5, data);
    }

    @Override
    public final void setAppMuted(boolean muted) {
        final Parcel data = obtainParcel();
        // Written through ParcelHelper, which matches the ParcelHelper.readBoolean used on the
        // reply in isTestModeEnabled.
        ParcelHelper.writeBoolean(data, muted);
        transact(4, data);
    }

    @Override
    public final void setAppPath(String str, ObjectWrapper appContext) {
        final Parcel data = obtainParcel();
        data.writeString(str);
        ParcelHelper.writeInterface(data, appContext);
        transact(6, data);
    }

    @Override
    public final void setAppId(String str) {
        final Parcel data = obtainParcel();
        data.writeString(str);
        transact(10, data);
    }

    @Override
    public final void setRequestConfiguration(RequestConfiguration2 requestConfiguration) {
        final Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, requestConfiguration);
        transact(11, data);
    }

    @Override
    public final void setEventListener(AppEventListener appEventListener) {
        final Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, appEventListener);
        transact(14, data);
    }

    @Override
    public final List<TestDeviceInfo> getTestDeviceList() {
        Parcel reply = this.transactWithReply(13, this.obtainParcel());
        // Builds the list with the TestDeviceInfo CREATOR. Under the Android Parcel contract this
        // yields null, not an empty list, when the reply marks the list as null.
        final ArrayList<TestDeviceInfo> list = reply.createTypedArrayList(TestDeviceInfo.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void setSettingsCallback(SettingsCallback settingsCallback) {
        final Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, settingsCallback);
        transact(12, data);
    }

    @Override
    public final String getVersionString() {
        Parcel reply = this.transactWithReply(9, this.obtainParcel());
        final String version = reply.readString();
        reply.recycle();
        return version;
    }

    @Override
    public final float getAppVolume() {
        Parcel reply = this.transactWithReply(7, this.obtainParcel());
        final float volume = reply.readFloat();
        reply.recycle();
        return volume;
    }

    @Override
    public final void openDebugMenu() {
        // Like start, this adds no arguments to the parcel and reads no reply.
        transact(15, this.obtainParcel());
    }

    @Override
    public final boolean isTestModeEnabled() {
        Parcel reply = this.transactWithReply(8, this.obtainParcel());
        final boolean enabled = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return enabled;
    }
}
