/*
 * Turns a binder into an InAppBillingService: a null binder gives null, a local object that
 * already implements the interface is returned as is, and any other binder is wrapped in an
 * InAppBillingProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppBillingStub extends BinderBase implements InAppBillingService {
    public static final InAppBillingService asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            final IInterface iInterface = binder.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
            return (InAppBillingService) ((iInterface instanceof InAppBillingService) ? iInterface : new InAppBillingProxy(binder));
        }
    }
}
