/*
 * Binds an IBinder to the billing service descriptor through BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class InAppBillingProxy extends BinderProxyBase implements InAppBillingService {
    public InAppBillingProxy(IBinder binder) {
        super(binder, "com.android.vending.billing.IInAppBillingService");
    }
}
