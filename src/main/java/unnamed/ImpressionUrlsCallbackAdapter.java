package unnamed;

import android.net.Uri;

import com.google.android.gms.ads.query.UpdateImpressionUrlsCallback;

import java.util.List;

/**
 * Forwards both outcomes to the public callback: a URI list on success, a message string on
 * failure.
 */
public final class ImpressionUrlsCallbackAdapter extends ph0 {

    public final UpdateImpressionUrlsCallback callback;

    public ImpressionUrlsCallbackAdapter(sh0 owner, UpdateImpressionUrlsCallback callback)
  {
    this.callback = callback;
  }

    @Override
    public final void V5(List<Uri> uriList)
  {
    this.callback.onSuccess(uriList);
  }

    @Override
    public final void c0(String errorMessage)
  {
    this.callback.onFailure(errorMessage);
  }
}
