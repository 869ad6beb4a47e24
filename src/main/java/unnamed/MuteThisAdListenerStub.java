/*
 * Binder stub registered under the IMuteThisAdListener descriptor. Transaction code 1 calls
 * onAdMuted and writes a no-exception reply; every other code is declined by returning false.
 */
package unnamed;

import android.os.Parcel;

public abstract class MuteThisAdListenerStub extends BinderBase implements AdMuteCallback
{

    public MuteThisAdListenerStub()
    {

        super("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {

        if (code != 1)
        {
            return false;
        }

        onAdMuted();

        reply.writeNoException();

        return true;
    }
}
