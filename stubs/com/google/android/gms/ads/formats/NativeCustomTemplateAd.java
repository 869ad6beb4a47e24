// Stand-in for Google Mobile Ads (not served here): a native ad of a custom template. None is ever loaded.
package com.google.android.gms.ads.formats;

import android.view.View;

public interface NativeCustomTemplateAd {
    interface DisplayOpenMeasurement {
        void setView(View view);

        boolean start();
    }
}
