// Stand-in for Google Mobile Ads (not served here): options of an Ad Manager banner.
package com.google.android.gms.ads.formats;

public final class AdManagerAdViewOptions {
}
