/*
 * Binder callback interface through which a sign-in service reports back: a response, an account
 * with its status, plain status updates, or a connection outcome with auth data.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/** Told across the binder how a sign-in went (ISignInCallbacks). */
public interface SignInCallbacks extends IInterface {
    void onSignInResponse(SignInResponseData response);

    void onAccountResult(Status status, GoogleSignInAccount account);

    void onStatusUpdated(Status status);

    void onStatusReceived(Status status);

    void onAuthResult(ConnectionOutcome outcome, AuthResultData result);
}
