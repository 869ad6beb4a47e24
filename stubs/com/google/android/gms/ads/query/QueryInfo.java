// Stand-in for Google Mobile Ads (not served here): a query for ads made ahead of a request.
package com.google.android.gms.ads.query;

/**
 * Has no members, unlike the SDK class, which offers generate and getQuery.
 */
public final class QueryInfo {
}
