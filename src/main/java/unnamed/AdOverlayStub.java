/*
 * Provides the server-side Binder base for an interface with a fixed descriptor, and turns a raw
 * IBinder into that interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdOverlayStub extends BinderBase implements AdOverlay {
   public static AdOverlay asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
         // Uses the in-process object when the binder is local, and otherwise wraps the binder in
         // a proxy. A null binder gives null.
         return localInterface instanceof AdOverlay ? (AdOverlay)localInterface : new AdOverlayProxy(binder);
      }
   }

   protected AdOverlayStub() {
      super("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
   }
}
