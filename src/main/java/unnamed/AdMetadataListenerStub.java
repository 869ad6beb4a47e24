/*
 * Routes incoming binder calls for an ad-metadata listener to a local callback, and gives callers
 * one callback type whether the binder is local or remote. asInterface returns the in-process
 * object when one is registered and otherwise wraps the binder in a proxy. dispatchTransaction
 * decodes each transaction code.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AdMetadataListenerStub extends BinderBase implements AdMetadataCallback {
  public static AdMetadataCallback asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    } else {
      // queryLocalInterface returns an object only when the binder lives in this process under
      // this descriptor; otherwise the proxy sends calls across the binder.
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdMetadataListener");
      return localInterface instanceof AdMetadataCallback ? (AdMetadataCallback)localInterface : new AdMetadataCallbackProxy(binder);
    }
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {

    // Only code 1 is handled, and it carries no arguments, so data is never read; returning false
    // reports any other code as not handled.
    if (code == 1) {
      this.onAdMetadataChanged();
      reply.writeNoException();
      return true;
    } else {
      return false;
    }
  }

  public AdMetadataListenerStub() {
    // The descriptor must match the string that asInterface queries, or local lookups fall through
    // to the proxy.
    super("com.google.android.gms.ads.internal.client.IAdMetadataListener");
  }
}
