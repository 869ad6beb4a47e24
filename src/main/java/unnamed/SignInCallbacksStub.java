/*
 * Binder stub for the sign-in callbacks interface. dispatchTransaction reads the arguments of an
 * incoming call from the data parcel and hands them to the matching abstract SignInCallbacks
 * method.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderBase implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Only codes 3, 4, 6, 7 and 8 are handled. Any other code returns false without writing to
        // the reply parcel.
        if (i != 3) {
            if (i != 4) {
                if (i != 6) {
                    if (i != 7) {
                        if (i != 8) {
                            return false;
                        }
                        onSignInResponse(ParcelHelper.readTyped(parcel, SignInResponseData.CREATOR));
                    } else {
                        // A Status is read first and then a GoogleSignInAccount, in parcel order.
                        onAccountResult(ParcelHelper.readTyped(parcel, Status.CREATOR), ParcelHelper.readTyped(parcel, GoogleSignInAccount.CREATOR));
                    }
                } else {
                    onStatusUpdated(ParcelHelper.readTyped(parcel, Status.CREATOR));
                }
            } else {
                onStatusReceived(ParcelHelper.readTyped(parcel, Status.CREATOR));
            }
        } else {
            onAuthResult(ParcelHelper.readTyped(parcel, ConnectionOutcome.CREATOR), ParcelHelper.readTyped(parcel, AuthResultData.CREATOR));
        }
        // Every handled code writes the no-exception header to the reply before returning true.
        parcel2.writeNoException();
        return true;
    }
}
