// Stand-in for Google Mobile Ads (not served here): options of a publisher banner.
package com.google.android.gms.ads.formats;

public final class PublisherAdViewOptions {
}
