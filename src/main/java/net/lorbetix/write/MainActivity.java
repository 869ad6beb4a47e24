/*
 * Hosts the main writing screen: it wires a lazily created WriteViewModel, banner ads and the
 * options menu, and passes text shared through SEND intents into the view model. Launch and
 * screen-action counters go to shared preferences at creation, and the menu is rebuilt whenever
 * the expiry value changes. checkActivation decodes a stored purchase string against the expiry
 * code and checks it by letter count and time stamp, then either offers a dialog or repeats the
 * check before opening the language picker.
 */
package net.lorbetix.write;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.BannerSupport;
import unnamed.BillingHelpersKt;
import unnamed.BillingSession;
import unnamed.BillingStatus;
import unnamed.BottomPanel;
import unnamed.CardItemSource;
import unnamed.Controller;
import unnamed.DialogArgs;
import unnamed.ExpiryInfo;
import unnamed.HashUtils;
import unnamed.KeyboardLayoutProvider;
import unnamed.Launcher;
import unnamed.MemoryCache;
import unnamed.PanelHost;
import unnamed.PreferenceTextFragment;
import unnamed.PremiumCar;
import unnamed.StyledSpan;
import unnamed.Transcriptor;
import unnamed.UpgradeDialog;
import unnamed.WriteViewModel;

public final class MainActivity extends BottomPanel implements Transcriptor {
  public Controller controller;
  /**
   * Released in onDestroy when non-null and passed, possibly null, to launchIntent by shareIntent.
   */
  public Launcher launcher;
  /**
   * Created on first getValue in this activity's ViewModelStore with its default factory, so every
   * getViewModel call gets the same instance and it survives configuration changes.
   */
  public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WriteViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));

  @SuppressLint("ObsoleteSdkInt")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setBackgroundDrawableResource(2131099726);
    setContentView(R.layout.main);
    FrameLayout advertisementContainer = (FrameLayout)findViewById(R.id.advertisementContainer);
    Intrinsics.checkNotNullExpressionValue(advertisementContainer, "advertisementContainer");
    // Ads get the container first; the same container is attached to BannerSupport as the last
    // step of onCreate.
    setupAds(advertisementContainer);
    // Remote WebView debugging is turned on only for debuggable builds on KitKat or later, where
    // the API exists.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
      WebView.setWebContentsDebuggingEnabled(true);
    }
    SharedPreferences preferences = getSharedPrefs();
    updateLaunchCounts(preferences);
    final WriteViewModel vm = getViewModel();
    bindViewModel(vm);
    Intent intent = getIntent();
    if (intent != null) {
      if (getIntent().getBooleanExtra("initiatePurchase", false)) {
        startPurchase();
      }
      String action = intent.getAction();
      if ("android.intent.action.SEND".equals(action)) {
        String type = intent.getType();
        if ("text/plain".equals(type)) {
          CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
          // Unlike onNewIntent, an empty shared text is still passed on here; only null is
          // dropped.
          if (text != null) {
            vm.setSharedText(text);
          }
        }
      }
    }
    invalidateOptionsMenu();
    vm.getExpiry().observe(this, new Observer<ExpiryInfo>() {
      @Override
      public final void onChanged(ExpiryInfo value) {
        invalidateOptionsMenu();
      }
    });
    BannerSupport.attach(this, advertisementContainer);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    updateState((short) -1);
    Launcher launch = launcher;
    if (launch != null) {
      launch.dispose();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    super.onNewIntent(intent);
    String action = intent.getAction();
    if ("android.intent.action.SEND".equals(action)) {
      String type = intent.getType();
      if ("text/plain".equals(type)) {
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        // Empty or missing text is ignored, so the view model keeps its current shared text.
        if (text != null && text.length() > 0) {
          getViewModel().setSharedText(text);
        }
      }
    }
    if (intent.getBooleanExtra("initiatePurchase", false)) {
      startPurchase();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    final int itemId = item.getItemId();
    // Only the upgrade item is handled here; every other item id goes to the base class.
    if (itemId != R.id.upgrade) {
      return super.onOptionsItemSelected(item);
    }
    UpgradeDialog.show(this, null, 0, 3, null);
    return true;
  }

  @Override
  public WriteViewModel getViewModel() {
    return (WriteViewModel) viewModel.getValue();
  }

  @Override
  public boolean handleAction(short code, String value) {
    Intrinsics.checkNotNullParameter(value, "u");
    throw new IllegalStateException("not implemented");
  }

  public final void updateLaunchCounts(SharedPreferences preferences) {
    int launchCount = getViewModel().getOpenCount();
    // Screen actions grow by one per creation, e.g. a stored 4 becomes 5 in both view model and
    // preferences; the open count is written as the view model holds it.
    int screenActions = preferences.getInt("APP_SCREEN_ACTIONS", 0) + 1;
    boolean showBillingDeclineDialog = preferences.getBoolean("KEY_DONT_BOTHER_AGAIN", false);
    WriteViewModel vm = getViewModel();
    vm.setScreenActions(screenActions);
    // The stored don't-bother flag is inverted, so once it is set the prompt stays disabled.
    vm.setPromptEnabled(!showBillingDeclineDialog);
    SharedPreferences.Editor editor = preferences.edit();
    Intrinsics.checkNotNullExpressionValue(editor, "editor");
    editor.putInt("APP_OPEN_COUNT", launchCount);
    editor.putInt("APP_SCREEN_ACTIONS", screenActions);
    editor.apply();
  }

  public final void updateState(short state) {
    applyState(state);
  }

  public final void showLanguagePicker() {
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    PreferenceTextFragment dialog = new PreferenceTextFragment();
    Bundle args = new Bundle();
    StyledSpan[] values = getViewModel().getLanguageList().getItems();
    // Splits each language entry into two arrays indexed alike, text and style code, which
    // DialogArgs stores alongside the view model's direction and colors.
    String[] texts = new String[values.length];
    for(int i = 0; i < values.length; i++) {
      texts[i] = values[i].text();
    }
    short[] alphabets = new short[values.length];
    for(int i = 0; i < values.length; i++) {
      alphabets[i] = values[i].styleCode();
    }
    DialogArgs.putItems(args, texts, alphabets);
    args.putInt("text_direction", getViewModel().getTextDirection());
    args.putInt("background_color", getViewModel().getBackgroundColor());
    args.putInt("text_color", getViewModel().getTextColor());
    dialog.setArguments(args);
    supportFragmentManager.beginTransaction();
    dialog.show(supportFragmentManager, null);
  }

  public final void checkActivation(boolean showBillingDeclineDialog) {
    BillingStatus source = getViewModel();
    PremiumCar license = (PremiumCar) source.getPurchase().getValue();
    ExpiryInfo expiry = (ExpiryInfo) source.getExpiry().getValue();
    BillingSession session = source.getSession();
    boolean verified = false;
    if (license != null && expiry != null) {
      // Decoding runs only when the last decimal digit of the expiry code equals the current id's
      // check digit, e.g. code 4817 needs 7; otherwise verified stays false.
      if (expiry.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
        // decode the stored activation code with the expiry seed
        int seed = expiry.getCode();
        String encoded = license.getEvsa();
        StringBuilder builder = new StringBuilder(encoded.length());
        for (int index = 0; index < encoded.length(); index++) {
          char ch = encoded.charAt(index);
          if (ch >= '\b' && ch <= '\ud7fb') {
            int length = builder.length();
            // The step depends on position modulo 7: at length 0 it is 55284 / 2 = 27642, at
            // length 5 it is 55284 / 7 = 7897.
            int step = 55284 / (length % 7 + 2);
            if (step < 0) {
              throw new IllegalStateException(step + "?");
            }
            // Every third position from 0 uses the seed directly, the others divide it by length +
            // 1; e.g. seed 4817 at length 0 gives a key of (4817 + 27642) % 55284 = 32459.
            int decodedChar = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
            int below = 8 - decodedChar;
            char out;
            // A result below 8 wraps up by 55284, e.g. 5 gives 55291 - 2 = 55289, keeping output
            // in the same band as the accepted input.
            if (below <= 0) {
              out = (char) decodedChar;
            } else {
              below--;
              out = (char) (55291 - below);
            }
            builder.append(out);
          }
        }
        String decoded = builder.toString();
        // a valid code holds exactly three letters from 'r' to 'z'
        int count = 0;
        for (int index = 0; index < decoded.length(); index++) {
          char ch = decoded.charAt(index);
          if (ch >= 'r' && ch <= 'z') {
            count++;
          }
        }
        // Letters outside 'r' to 'z' don't count, so a decoded string of any length passes with
        // exactly three of them.
        verified = count == 3;
        if (verified) {
          // reject codes whose stamp is more than 14400 minutes off
          long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
          int stamp = license.getPst();
          // The stamp's low 16 bits shifted left by 15 plus its high bits times 4 give the
          // expected minute, e.g. stamp 65537 gives 32768 + 4 = 32772.
          if (Math.abs(minutes - ((stamp % 65536 << 15) + (stamp >> 16 << 2))) > 14400) {
            BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
            verified = false;
          }
        }
      }
    }
    // Without a valid code the dialog 57171112 is offered once, and only when the flag is set; a
    // valid code, or a dialog already shown, leads to the second pass.
    if (!verified && !getViewModel().hasShown(57171112)) {
      if (showBillingDeclineDialog) {
        BottomPanel.showDialog(this, 57171112, 0, 2, null);
      }
    } else {
      // Re-reads the current purchase and expiry values and repeats the same decode, letter and
      // stamp checks; a failing stamp here also deletes the entitlement.
      BillingStatus recheckSource = getViewModel();
      PremiumCar recheckLicense = (PremiumCar) recheckSource.getPurchase().getValue();
      ExpiryInfo recheckExpiry = (ExpiryInfo) recheckSource.getExpiry().getValue();
      BillingSession recheckSession = recheckSource.getSession();
      boolean verifiedAgain = false;
      if (recheckLicense != null && recheckExpiry != null) {
        if (recheckExpiry.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
          int seed = recheckExpiry.getCode();
          String encoded = recheckLicense.getEvsa();
          StringBuilder builder = new StringBuilder(encoded.length());
          for (int index = 0; index < encoded.length(); index++) {
            char ch = encoded.charAt(index);
            if (ch >= '\b' && ch <= '\ud7fb') {
              int length = builder.length();
              int step = 55284 / (length % 7 + 2);
              if (step < 0) {
                throw new IllegalStateException(step + "?");
              }
              int decodedChar = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
              int below = 8 - decodedChar;
              if (below > 0) {
                below--;
                decodedChar = 55291 - below;
              }
              builder.append((char) decodedChar);
            }
          }
          String decoded = builder.toString();
          int count = 0;
          for (int index = 0; index < decoded.length(); index++) {
            char ch = decoded.charAt(index);
            if (ch >= 'r' && ch <= 'z') {
              count++;
            }
          }
          verifiedAgain = count == 3;
          if (verifiedAgain) {
            long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
            int stamp = recheckLicense.getPst();
            if (Math.abs(minutes - ((stamp % 65536 << 15) + (stamp >> 16 << 2))) > 14400) {
              BillingHelpersKt.deleteCurrentEntitlementAndRequery(recheckSession);
              verifiedAgain = false;
            }
          }
        }
      }
      // Only this second result reports failure to the view model; the language picker opens
      // either way.
      if (!verifiedAgain) {
        getViewModel().onVerificationFailed();
      }
      showLanguagePicker();
    }
  }

  /**
   * Bit 0 of mask forces the flag to true, e.g. mask 1 passes true whatever the flag; the last
   * argument is ignored.
   */
  public static void checkActivationWithDefaults(MainActivity activity, boolean showBillingDeclineDialog, int mask, Object unused) {
    activity.checkActivation((mask & 1) != 0 ? true : showBillingDeclineDialog);
  }

  public final void setController(Controller controller) {
    this.controller = controller;
  }

  public final void bindViewModel(WriteViewModel vm) {
    observeViewModel(vm);
  }

  public final void shareIntent(Intent myIntent) {
    Intrinsics.checkNotNullParameter(myIntent, "myIntent");
    Launcher launcher = this.launcher;
    launchIntent(myIntent, launcher);
  }

  @Override
  public String getBannerAdUnitId() {
    String u = getString(R.string.banner_ad_unit_id);
    Intrinsics.checkNotNullExpressionValue(u, "getString(R.string.banner_ad_unit_id)");
    return u;
  }

  @Override
  public PanelHost getHost() {
    return getViewModel();
  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    updateState(getViewModel().getState());
    MemoryCache.instance.trim(level);
    Application application = getApplication();
    // The application is passed only if it implements CardItemSource, otherwise null.
    KeyboardLayoutProvider.instance.dispatchIndex(application instanceof CardItemSource ? (CardItemSource) application : null, level);
    getViewModel().trim(level);
  }
}
