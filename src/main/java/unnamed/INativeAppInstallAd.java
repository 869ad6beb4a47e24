/*
 * A binder IInterface that declares no methods of its own.
 */
package unnamed;

import android.os.IInterface;

public interface INativeAppInstallAd extends IInterface {
}
