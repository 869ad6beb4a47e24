/*
 * Relays each success URI list and each failure message unchanged to the wrapped
 * UpdateImpressionUrlsCallback, so that callback can be used where the binder-side callback type
 * is expected.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.ads.query.UpdateImpressionUrlsCallback;

import java.util.List;

public final class ImpressionUrlsCallbackAdapter extends UpdateImpressionUrlsCallbackBinder {

    public final UpdateImpressionUrlsCallback callback;

    public ImpressionUrlsCallbackAdapter(ImpressionUrlsRequester owner, UpdateImpressionUrlsCallback callback)
  {
    this.callback = callback;
  }

    @Override
    public final void onSuccess(List<Uri> uriList)
  {
    this.callback.onSuccess(uriList);
  }

    @Override
    public final void onFailure(String errorMessage)
  {
    this.callback.onFailure(errorMessage);
  }
}
