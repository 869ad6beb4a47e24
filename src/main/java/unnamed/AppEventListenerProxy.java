/*
 * Forwards app events to a remote listener binder as transaction 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AppEventListenerProxy extends BinderProxyBase implements AppEventListener {
    public AppEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    @Override
    public void onAppEvent(String name, String data) {
        Parcel parcel = obtainParcel();
        // Name goes before data, because the receiving side reads the parcel in this same order.
        parcel.writeString(name);
        parcel.writeString(data);
        transact(1, parcel);
    }
}
