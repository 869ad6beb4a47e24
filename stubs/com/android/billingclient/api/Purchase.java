// Stand-in for Google Play Billing (not served here): one purchase the store reports (here it reports none).
package com.android.billingclient.api;

public final class Purchase {
    public String getSku() {
        // Always null; the library returns the purchased SKU.
        return null;
    }

    public int getPurchaseState() {
        return 0;
    }
}
