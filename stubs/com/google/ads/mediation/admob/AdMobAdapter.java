// Stand-in for Google Mobile Ads (not served here): the AdMob mediation adapter, named by its class only.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
