/*
 * Receiving side of a binder interface for custom click events. asInterface returns the local
 * implementation when the binder lives in this process and otherwise wraps it in a proxy.
 * dispatchTransaction turns transaction 1 into an onCustomClick call with the ad interface and a
 * string read from the parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OnCustomClickListenerStub extends BinderBase implements IOnCustomClickListener {

	public OnCustomClickListenerStub() {
		super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
	}

	public static IOnCustomClickListener asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
		if (queryLocalInterface instanceof IOnCustomClickListener) {
			return (IOnCustomClickListener) queryLocalInterface;
		}
		return new OnCustomClickListenerProxy(binder);
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
		// Transaction code 1 is the only one handled; any other code returns false.
		if (i != 1) {
			return false;
		}
		IBinder binder = parcel.readStrongBinder();
		INativeCustomTemplateAd ad;
		if (binder == null) {
			ad = null;
		} else {
			IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
			// Resolves the ad binder read from the parcel the same way asInterface does: a local
			// instance is used directly, anything else is wrapped in a proxy.
			ad = queryLocalInterface instanceof INativeCustomTemplateAd ? (INativeCustomTemplateAd) queryLocalInterface : new CustomTemplateAdProxy(binder);
		}
		onCustomClick(ad, parcel.readString());
		// Writes the no-exception header to the reply before reporting the transaction as handled.
		parcel2.writeNoException();
		return true;
	}
}
