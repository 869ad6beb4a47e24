// Stand-in for Google Mobile Ads (not served here): the settings every ad request carries.
package com.google.android.gms.ads;

import java.util.Arrays;
import java.util.List;

public final class RequestConfiguration {
    /** The ad content ratings, from the mildest up. */
    public static final List<String> zzadp = Arrays.asList("G", "PG", "T", "MA");

    static final RequestConfiguration DEFAULT = new RequestConfiguration();

    private RequestConfiguration() {
    }

    /** Unspecified. */
    public int getTagForChildDirectedTreatment() {
        return -1;
    }

    /** Unspecified. */
    public int getTagForUnderAgeOfConsent() {
        return -1;
    }

    /** None set. */
    public String getMaxAdContentRating() {
        return null;
    }
}
