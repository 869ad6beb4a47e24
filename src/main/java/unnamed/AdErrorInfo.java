/*
 * Holds an error code and message unchanged; toAdError builds a new SDK LoadAdError from them on
 * each call.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;

/** Why an ad did not load, as it comes across the binder. */
public final class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public LoadAdError toAdError() {
        return new LoadAdError(code, message);
    }
}
