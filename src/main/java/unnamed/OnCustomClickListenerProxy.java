/*
 * Sends a custom click across the binder as transaction 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class OnCustomClickListenerProxy extends BinderProxyBase implements IOnCustomClickListener {
    public OnCustomClickListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    @Override
    public void onCustomClick(INativeCustomTemplateAd ad, String assetName) {
        Parcel parcel = obtainParcel();
        // The ad interface goes first, then the asset name; the remote side reads them in this
        // same order.
        ParcelHelper.writeInterface(parcel, ad);
        parcel.writeString(assetName);
        transact(1, parcel);
    }
}
