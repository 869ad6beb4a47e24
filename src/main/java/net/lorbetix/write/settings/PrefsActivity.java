/*
 * Settings screen that hosts the preferences fragment, a banner ad and an interstitial, and
 * decides whether a locked feature may be used. onCreate builds the screen, then stores the shared
 * view model before anything reads it, because getViewModel throws until it is set.
 * isFeatureAllowed first tries a premium check against the purchase and expiry values held by that
 * view model. If that fails, it falls back to the keyboard layout provider's unlock state. Back
 * and Home show a loaded interstitial instead of leaving at once.
 */
package net.lorbetix.write.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import net.lorbetix.write.settings.ui.PrefsFragment;

import unnamed.BannerSupport;
import unnamed.BillingHelpersKt;
import unnamed.BillingSession;
import unnamed.BillingStatus;
import unnamed.BottomPanel;
import unnamed.ExpiryInfo;
import unnamed.HashUtils;
import unnamed.KeyLockContext;
import unnamed.KeyboardLayoutProvider;
import unnamed.PremiumCar;
import unnamed.PrefsViewModel;

public final class PrefsActivity extends BottomPanel {
    public MenuItem pendingMenuItem;
    public PrefsViewModel viewModel;

    @Override
    public boolean isFeatureAllowed(short primaryCode, String label) {
        Intrinsics.checkNotNullParameter(label, "u");
        // The same view model serves as both the key-lock context and the billing status.
        KeyLockContext keyInfo = this.getViewModel();
        BillingStatus purchaseSource = this.getViewModel();
        PremiumCar purchase = (PremiumCar) purchaseSource.getPurchase().getValue();
        ExpiryInfo license = (ExpiryInfo) purchaseSource.getExpiry().getValue();
        BillingSession billing = purchaseSource.getSession();
        boolean isPremium = false;
        // Premium needs both a purchase and an expiry value; if either is missing, only the unlock
        // fallback below decides.
        if (purchase != null && license != null) {
            int code = license.getCode();
            String installKey = HashUtils.currentId();
            // The last decimal digit of the license code must equal the check digit of the current
            // install id; code 1237 passes only if checkDigit returns 7.
            if (code % 10 == HashUtils.checkDigit(installKey)) {
                int key = license.getCode();
                String token = purchase.getEvsa();
                // decodes the token, keyed by the license code
                StringBuilder builder = new StringBuilder(token.length());
                for (int i = 0; i < token.length(); i++) {
                    char charAt = token.charAt(i);
                    if ((charAt < '\0' || '\b' <= charAt) && '\b' <= charAt && '\ud7fb' >= charAt) {
                        int length = builder.length();
                        // The divisor length % 7 + 2 runs from 2 to 8, so the offset runs from
                        // 6910 to 27642; at length 0 it is 27642.
                        int offset = 55284 / (length % 7 + 2);
                        if (offset < 0) {
                            throw new IllegalStateException(offset + "?");
                        }
                        // The shift depends on how many characters are already decoded. With key
                        // 100 at length 0 (divisible by 3), it is (100 - 0 + 27642) % 55284 =
                        // 27742.
                        int shifted = charAt - (length % 3 == 0 ? key - length + offset : key / (length + 1) + length + offset) % 55284;
                        int below = 8 - shifted;
                        char decodedChar;
                        // Results below 8 wrap to the top of the range: shifted 7 gives below 1,
                        // decremented to 0, so char 55291, and shifted 0 gives 55284.
                        if (below <= 0) {
                            decodedChar = (char) shifted;
                        } else {
                            below--;
                            decodedChar = (char) (55291 - below);
                        }
                        builder.append(decodedChar);
                    }
                }
                CharSequence decoded = builder.toString();
                Intrinsics.checkNotNullExpressionValue(decoded, "StringBuilder(length).al\u2026       }\n    }.toString()");
                int matches = 0;
                for (int i = 0; i < decoded.length(); i++) {
                    char charAt = decoded.charAt(i);
                    if ('r' <= charAt && charAt <= 'z') {
                        matches++;
                    }
                }
                // The token passes only with exactly three decoded characters from 'r' to 'z'; two
                // or four fail.
                if (matches == 3) {
                    // minutes since the reference time, compared with the time encoded in the purchase
                    long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                    int timeCode = purchase.getPst();
                    // The low 16 bits of the time code are shifted left 15 and the high part times
                    // 4 is added; timeCode 65537 gives 32768 + 4 = 32772 minutes. More than 14400
                    // minutes (ten days) of drift drops the entitlement and requeries billing,
                    // leaving isPremium false.
                    if (Math.abs(minutes - ((timeCode % 65536 << 15) + (timeCode >> 16 << 2))) > 14400) {
                        BillingHelpersKt.deleteCurrentEntitlementAndRequery(billing);
                    } else {
                        isPremium = true;
                    }
                }
            }
        }
        SharedPreferences preferences = this.getSharedPrefs();
        // Without premium, the layout provider decides from the model's scope and target, the
        // label and the shared preferences.
        return isPremium ? true : KeyboardLayoutProvider.instance.isUnlocked(keyInfo.getScope(), keyInfo.getTarget(), label, preferences);
    }

    public final boolean onHomeItemSelected(MenuItem item) {
        boolean handled = true;
        // Whenever the activity has an intent it finishes and the item counts as handled; only
        // without one does the default handling run.
        if (this.getIntent() != null) {
            this.finish();
            return handled;
        } else {
            handled = super.onOptionsItemSelected(item);
            return handled;
        }
    }

    /**
     * Throws until initViewModel or setViewModel has run, so no caller may reach this before
     * onCreate stores the model.
     */
    @Override
    public PrefsViewModel getViewModel() {
        PrefsViewModel current = this.viewModel;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw (RuntimeException)null;
        }
    }

    /**
     * A missing count reads as 0, so the first call stores 1; a stored 4 becomes 5 in both the
     * model and the preferences, which are written asynchronously.
     */
    public final void incrementScreenActions(SharedPreferences preferences) {
        int actions = preferences.getInt("APP_SCREEN_ACTIONS", 0) + 1;
        getViewModel().setScreenActions(actions);
        preferences.edit().putInt("APP_SCREEN_ACTIONS", actions).apply();
    }

    public final void exitWithAd(boolean goBack) {
        if (goBack) {
            super.onBackPressed();
        }
        InterstitialAd ad = this.getInterstitialAd();
        if (ad != null && ad.isLoaded()) {
            ad.show();
        } else {
            super.onBackPressed();
        }
    }

    public void setViewModel(PrefsViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    /**
     * The property is set before bindViewModel runs.
     */
    public final void initViewModel(PrefsViewModel viewModel) {
        this.setViewModel(viewModel);
        this.bindViewModel(viewModel);
    }

    public final boolean onMenuClick() {
        handleMenuClick();
        return true;
    }

    @Override
    public String getBannerAdUnitId() {
        String adUnitId = this.getString(2131951750);
        Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(R.string.banner_ad_unit_id_prefs)");
        return adUnitId;
    }

    @Override
    public void onBackPressed() {
        // Passing false means Back shows a loaded interstitial in place of leaving, and leaves
        // directly when none is loaded.
        exitWithAd(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131623970);
        FrameLayout adContainer = this.findViewById(2131427447);
        Intrinsics.checkNotNullExpressionValue(adContainer, "advertisementContainer");
        setupAds(adContainer);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // The preferences fragment replaces whatever the container holds.
        transaction.replace(2131427604, new PrefsFragment());
        transaction.commit();
        // The provider is scoped to this activity, so a recreated activity gets the same model
        // back.
        PrefsViewModel prefsViewModel = (new ViewModelProvider(this)).get(PrefsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(prefsViewModel, "ViewModelProvider(this).\u2026efsViewModel::class.java)");
        this.initViewModel(prefsViewModel);
        Intent intent = this.getIntent();
        // An optional "category" extra preselects a settings category in the model.
        if (intent.hasExtra("category")) {
            prefsViewModel.selectCategory(intent.getStringExtra("category"));
        }

        // Each creation counts as a screen action; this must follow initViewModel, since the count
        // is pushed through getViewModel.
        incrementScreenActions(getSharedPrefs());
        this.invalidateOptionsMenu();
        BannerSupport.attach(this, adContainer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        boolean handled = true;
        // With a loaded interstitial, Home returns true without finishing.
        if (itemId != android.R.id.home) {
            // Any item other than Home and this action item goes to the default handling.
            if (itemId != 2131427423) {
                handled = super.onOptionsItemSelected(item);
            } else {
                this.handleActionItem();
            }
        } else {
            InterstitialAd ad = this.getInterstitialAd();
            if (ad != null && ad.isLoaded()) {
                // the interstitial is shown first and the item kept for later
                this.pendingMenuItem = item;
                ad.show();
            } else {
                handled = this.onHomeItemSelected(item);
            }
        }

        return handled;
    }
}
