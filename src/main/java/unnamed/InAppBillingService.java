package unnamed;

import android.os.IInterface;

/** The Play Store's in-app billing service across the binder (IInAppBillingService). */
public interface InAppBillingService extends IInterface {
}
