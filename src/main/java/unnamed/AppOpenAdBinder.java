package unnamed;

import android.os.IInterface;

/** A loaded app-open ad across the binder (IAppOpenAd). */
public interface AppOpenAdBinder extends IInterface {
}
