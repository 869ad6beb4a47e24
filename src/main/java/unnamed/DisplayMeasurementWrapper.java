/*
 * Adapts an ad measurement delegate to the Mobile Ads DisplayOpenMeasurement interface by
 * forwarding each call to the delegate. A RemoteException from the delegate is logged and never
 * thrown to the caller. The constructor already asks the delegate to prepare measurement, so
 * setView and start run against a prepared delegate.
 */
package unnamed;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

public final class DisplayMeasurementWrapper implements NativeCustomTemplateAd.DisplayOpenMeasurement {
    public final AdMeasurementDelegate delegate;

    public DisplayMeasurementWrapper(AdMeasurementDelegate adMeasurementDelegate) {
        this.delegate = adMeasurementDelegate;
        try {
            this.delegate.prepareDisplayMeasurement();
        } catch (RemoteException e) {
            AdLog.reportException("", e);
        }
    }

    @Override // com.google.android.gms.ads.formats.NativeCustomTemplateAd.DisplayOpenMeasurement
    public final void setView(View view) {
        try {
            // The View is wrapped with ObjectWrapper so it can be passed through the remote
            // delegate interface.
            this.delegate.setMeasurementView(ObjectWrapper.wrap(view));
        } catch (RemoteException e) {
            AdLog.reportException("", e);
        }
    }

    @Override // com.google.android.gms.ads.formats.NativeCustomTemplateAd.DisplayOpenMeasurement
    public final boolean start() {
        try {
            return this.delegate.startMeasurement();
        } catch (RemoteException e) {
            AdLog.reportException("", e);
            // A failed remote call is reported as a measurement that did not start.
            return false;
        }
    }
}
