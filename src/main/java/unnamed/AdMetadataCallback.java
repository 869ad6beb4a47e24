/*
 * One remote callback, without arguments, fired when the metadata changes.
 */
package unnamed;

import android.os.IInterface;

/** Told across the binder that an ad's metadata changed (IAdMetadataListener). */
public interface AdMetadataCallback extends IInterface {
    void onAdMetadataChanged();
}
