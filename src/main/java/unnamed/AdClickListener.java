/*
 * Binder interface with a single callback, onAdClicked, that reports a click on an ad.
 */
package unnamed;

import android.os.IInterface;

public interface AdClickListener extends IInterface {
    void onAdClicked();
}
