// Stand-in for Google Mobile Ads (not served here): a native ad. None is ever loaded, so the writer
// list never gets an ad row.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
