/*
 * Forwards onAdMetadataChanged to the remote listener binder as transaction 1, adding nothing to
 * the parcel that obtainParcel gives.
 */
package unnamed;

import android.os.IBinder;

public final class AdMetadataCallbackProxy extends BinderProxyBase implements AdMetadataCallback {
    public AdMetadataCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override
    public void onAdMetadataChanged() {
        transact(1, obtainParcel());
    }
}
