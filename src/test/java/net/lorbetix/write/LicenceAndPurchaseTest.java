/*
 * Drives the upgrade, main and settings screens under Robolectric and checks what a user would
 * see. A purchase attempt never marks the app paid, a pending answer from the billing client
 * raises a dialog, start-up hides the ad and records a consent value, and the licences preference
 * opens the licences screen. Each test starts from TestApp.reset(), and the billing client's
 * launch answer is put back after each one. Main-looper work is drained with idle() before any
 * result is read.
 */
package net.lorbetix.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.oss.licenses.OssLicensesActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import net.lorbetix.write.settings.PrefsActivity;

import unnamed.UpgradeActivity;

/** The purchase paths with the billing stand-in, and a start with the ads and consent stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LicenceAndPurchaseTest {
    @Before
    public void setUp() throws ReflectiveOperationException {
        TestApp.reset();
    }

    @After
    public void tearDown() {
        // setLaunchResponse is static, and aPendingPurchaseShowsThePendingDialog changes it, so
        // without this reset later tests in the same run would get the pending answer.
        BillingClient.setLaunchResponse(BillingClient.BILLING_UNAVAILABLE);
    }

    @Test
    public void buyingThroughTheStandInLeavesTheAppUnpaidAndTheOrderHistoryOpens() {
        UpgradeActivity offer = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        offer.findViewById(R.id.btn_upgrade).performClick();
        // The click's work is posted to the main looper, so the dialog and the purchase value are
        // read only after idle().
        idle();
        // With the default unavailable answer the flow ends without showing any dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(offer.getViewModel().getPurchase().getValue());

        offer.findViewById(R.id.btn_order_history).performClick();
        // Reads the intent the order-history button queued; only its action and data are checked.
        Intent history = shadowOf(offer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, history.getAction());
        assertEquals("https://play.google.com/store/account/orderhistory", history.getDataString());
    }

    @Test
    public void aPendingPurchaseShowsThePendingDialog() {
        // The store answers that the purchase is still pending (7), as only a test may make it do.
        BillingClient.setLaunchResponse(7);
        UpgradeActivity offer = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        offer.findViewById(R.id.btn_upgrade).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The message is read through the framework's android.R.id.message view, so this check
        // holds only while the dialog uses the standard AlertDialog layout.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertEquals(offer.getString(R.string.pending_verification_message), message);
        // The app stays unpaid, and the dialog's first button opens the order history.
        assertNull(offer.getViewModel().getPurchase().getValue());
        // The positive button is the one expected to open the order history; the started intent is
        // checked by its action alone.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(offer).getNextStartedActivity().getAction());
    }

    @Test
    public void startUpShowsNoAdAndStoresTheConsentLocally() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // -1 is the default, so 0 or 1 proves start-up wrote the key; either answer is accepted.
        int consent = prefs.getInt("dda", -1);
        assertTrue("dda=" + consent, consent == 0 || consent == 1);
        assertEquals(View.GONE, main.findViewById(R.id.advertisementContainer).getVisibility());
        assertFalse(main.getInterstitialAd().isLoaded());
        // No interstitial was loaded, so back must still finish the main screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theOpenSourceLicencesScreenOpensFromTheSettings() {
        PrefsActivity settings = Robolectric.buildActivity(PrefsActivity.class).setup().get();
        // The settings fragment is hosted in R.id.container; the cast fails if anything else sits
        // there.
        PreferenceFragmentCompat fragment =
                (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.container);
        Preference licences = fragment.findPreference("licenses");
        licences.performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(OssLicensesActivity.class.getName(), started.getComponent().getClassName());

        // The licences screen is built from the very intent the preference started, so it gets the
        // same extras.
        OssLicensesActivity screen = Robolectric.buildActivity(OssLicensesActivity.class, started).setup().get();
        String text = ((TextView) screen.findViewById(R.id.license_activity_textview)).getText().toString();
        // The text must begin with its first entry and hold a library name followed, on the next
        // line, by its notice.
        assertTrue(text, text.startsWith("AndroidX"));
        assertTrue(text, text.contains("Gson\nCopyright Google Inc."));
    }

    private static void idle() {
        // Advances Robolectric's main-looper clock by 200 ms, so tasks posted with a delay inside
        // that span run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
