/*
 * Declares a single binder callback that passes the ad and the name of the clicked asset.
 */
package unnamed;

import android.os.IInterface;

/** Told across the binder of a click on a named asset of a custom-template ad. */
public interface IOnCustomClickListener extends IInterface {
    void onCustomClick(INativeCustomTemplateAd ad, String assetName);
}
