// Stand-in for Google Mobile Ads (not served here): a request for search ads.
package com.google.android.gms.ads.search;

/**
 * Has no members, unlike the SDK class, which is built through a Builder.
 */
public final class SearchAdRequest {
}
