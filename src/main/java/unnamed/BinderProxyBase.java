/*
 * Proxy base for calling a remote binder. A subclass gets a parcel from obtainParcel, which
 * already carries the descriptor token the stub checks, writes its arguments, and passes it to
 * transactWithReply or transact. transactWithReply always recycles the data parcel, so callers
 * must not touch it afterwards.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the remote side of a binder interface (Play services' BaseProxy): each call is written to
 * a parcel headed by the interface descriptor and sent to the remote binder.
 */
public abstract class BinderProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and returns the reply, past its exception header; the caller recycles it. */
    protected Parcel transactWithReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // readException rethrows an exception the remote side wrote into the reply; it then
            // reaches the RuntimeException branch and is rethrown once the reply is recycled.
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    protected void transact(int code, Parcel data) {
        transactWithReply(code, data).recycle();
    }
}
