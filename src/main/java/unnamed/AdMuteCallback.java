/*
 * Binder interface with a single callback that reports an ad was muted.
 */
package unnamed;

import android.os.IInterface;

public interface AdMuteCallback extends IInterface {
    void onAdMuted();
}
