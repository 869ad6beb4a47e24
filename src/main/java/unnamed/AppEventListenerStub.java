/*
 * Binder stub for an app-event listener: asInterface turns an IBinder into an AppEventListener,
 * and dispatchTransaction unpacks incoming calls into onAppEvent.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AppEventListenerStub extends BinderBase implements AppEventListener {
    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    public static AppEventListener asInterface(IBinder objProxy) {
        if (objProxy == null) {
            return null;
        } else {
            IInterface queryObj = objProxy.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            // A same-process implementation is returned as is; any other binder is wrapped in a
            // proxy that forwards calls across the binder.
            return queryObj instanceof AppEventListener ? (AppEventListener) queryObj : new AppEventListenerProxy(objProxy);
        }
    }

    @Override
    public final boolean dispatchTransaction(int operationCode, Parcel incomingObj, Parcel outgoingObj, int flags) {
        boolean handled;
        // Code 1 carries two strings, read in the order the caller wrote them; any other code
        // returns false, marking the transaction unhandled.
        if (operationCode == 1) {
            this.onAppEvent(incomingObj.readString(), incomingObj.readString());
            outgoingObj.writeNoException();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
