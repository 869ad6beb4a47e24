// Stand-in for Google Play Billing (not served here). There is no Play Store on this machine: the
// connection comes up, the user owns nothing, and a purchase flow can't start (BILLING_UNAVAILABLE), so
// the app stays unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class BillingClient {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    /** What a purchase flow answers: there is no store, so it can't start. Only a test sets another answer. */
    private static int launchResponse = BILLING_UNAVAILABLE;

    private boolean ready;

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        // Answers OK at once on the caller's thread, where the library connects first and calls
        // back later.
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(OK));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /** The purchases the user owns: none. */
    public List<Purchase> queryPurchases() {
        return Collections.emptyList();
    }

    public BillingResult launchBillingFlow(Activity activity, String sku) {
        return new BillingResult(launchResponse);
    }

    public static void setLaunchResponse(int response) {
        launchResponse = response;
    }

    public static final class Builder {
        public BillingClient build() {
            return new BillingClient();
        }
    }
}
