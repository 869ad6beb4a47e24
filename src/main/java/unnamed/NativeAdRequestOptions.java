package unnamed;

import android.os.IInterface;

/** What a native ad request asks for, as the binder carries it. */
public interface NativeAdRequestOptions extends IInterface {
}
