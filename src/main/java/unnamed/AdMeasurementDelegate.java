/*
 * Three remote calls, each able to throw RemoteException; startMeasurement's Boolean tells whether
 * measurement started.
 */
package unnamed;

import android.os.RemoteException;

/** Open measurement of a displayed native ad, across the binder. */
public interface AdMeasurementDelegate {
    void prepareDisplayMeasurement() throws RemoteException;

    void setMeasurementView(ObjectWrapper view) throws RemoteException;

    boolean startMeasurement() throws RemoteException;
}
