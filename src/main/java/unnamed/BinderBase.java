/*
 * Local binder base. A non-null descriptor registers this object as the interface's local
 * implementation. onTransact checks the interface token of each user call before handing it to
 * dispatchTransaction, which subclasses override.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the local side of a binder interface (Play services' BaseStub): the stub registers under
 * its interface descriptor and handles each incoming call in dispatchTransaction.
 */
public abstract class BinderBase extends Binder implements IInterface {
    public BinderBase() {
        this(null);
    }

    public BinderBase(String descriptor) {
        if (descriptor != null) {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one call; false when the code is not one of this interface's. */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions, such as interface or dump
        // requests, so they go to Binder's own handling without a token check.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }
}
