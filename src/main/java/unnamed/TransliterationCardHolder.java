/*
 * Binds one card that shows transliterated text. It applies stored or default text and background
 * colors, hides the card when the text is empty, and wires a play button that speaks the
 * translation through a Speaker and animates while speech runs. It also wires a popup menu whose
 * premium entries depend on a purchase check. bind feeds bindContent, which calls bindColors,
 * bindMenu and bindPlayButton in turn. The purchase check is written out five times with identical
 * conditions. boundItem, activity, speaker, viewModel, utteranceId and isPlaying hold the bound
 * state, and release resets them.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.speech.tts.UtteranceProgressListener;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.preference.PreferenceManager;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

import net.lorbetix.util.view.MyCardViewColored;

public final class TransliterationCardHolder extends BaseCardHolder implements View.OnClickListener {
    public final View parentView;
    public final MyCardViewColored card;
    public final boolean usesDefaultTextColor;
    public final boolean usesDefaultBackground;
    public final ImageButton menuButton;
    public final ImageView icon;
    public final TextView titleView;
    public final View border;
    public final ImageButton playButton;
    public final TextView transliterationView;
    public final BillingClickListener transliterationBinder;
    public final BillingClickListener menuClickHandler;
    public final PopupMenu.OnMenuItemClickListener menuListener;
    public final Animatable2Compat.AnimationCallback animationCallback;
    public final UtteranceProgressListener speechListener;
    /**
     * Set by bindMenu. menuListener reads it and checks for null, since release clears it.
     */
    public BillingProvider boundItem;
    public Activity activity;
    public WriteViewModel viewModel;
    public Speaker speaker;
    /**
     * Holds the id returned by speaker.speak, which onStart then overwrites. It is passed to
     * speaker.stop when the button is pressed during playback.
     */
    public String utteranceId;
    /**
     * True from startPlayback until stopAnimation. onClick reads it to choose between stop and
     * speak, and the animation-end callback reads it to pick the final image.
     */
    public boolean isPlaying;

    /**
     * The listeners are created before the views are looked up, which works because each one reads
     * fields only when it is invoked.
     */
    public TransliterationCardHolder(View view, SharedPreferences prefs) {
        super(view);
        this.parentView = view;

        // Receives its provider in bindContent and is cleared in release.
        this.transliterationBinder = new BillingClickListener(null);

        // Opens the popup menu only when a provider is set and its purchase check passes.
        // Otherwise it falls through to the base onClick of BillingClickListener.
        this.menuClickHandler = new BillingClickListener(null) {
            @Override
            public void onClick(View v) {
                ImageButton button = getMenuButton();
                PopupMenu popup = new PopupMenu(button.getContext(), button);
                popup.inflate(2131689492);
                // menuListener is assigned later in the constructor, but this field is read only
                // at click time, after construction has finished.
                popup.setOnMenuItemClickListener(TransliterationCardHolder.this.menuListener);
                BillingProvider provider = getProvider();
                if (provider != null) {
                    // Verifies the stored purchase before the menu is shown unlocked
                    BillingStatus status = provider.getBillingStatus();
                    // Purchase and expiry values may be null, and either one being null leaves
                    // unlocked false without any requery. The last decimal digit of the expiry
                    // code must equal HashUtils.checkDigit of HashUtils.currentId(), so a code of
                    // 1234 needs a check digit of 4.
                    PremiumCar premiumCar = (PremiumCar) status.getPurchase().getValue();
                    ExpiryInfo expiry = (ExpiryInfo) status.getExpiry().getValue();
                    BillingSession session = status.getSession();
                    // Stays false on every path except a passing time check below.
                    boolean unlocked = false;
                    if (premiumCar != null && expiry != null
                            && expiry.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                        int seed = expiry.getCode();
                        String encoded = premiumCar.getEvsa();
                        StringBuilder builder = new StringBuilder(encoded.length());
                        // Characters outside 8..55291 are skipped and do not advance length, so
                        // length is always the position in the decoded output.
                        for (int index = 0; index < encoded.length(); index++) {
                            char charAt = encoded.charAt(index);
                            if ('\b' <= charAt && '\ud7fb' >= charAt) {
                                int length = builder.length();
                                // The step depends on position: length 0 gives 55284/2 = 27642,
                                // length 1 gives 18428 and length 5 gives 7897.
                                int step = 55284 / (length % 7 + 2);
                                if (step < 0) {
                                    throw new IllegalStateException(step + "?");
                                }
                                // Positions divisible by 3 use seed - length + step, and other
                                // positions use seed/(length+1) + length + step. That offset is
                                // taken mod 55284 and subtracted from the character. With seed 100
                                // at length 0 the offset is (100 + 27642) % 55284 = 27742, so
                                // character 30000 becomes 2258.
                                int decoded = charAt - (length % 3 == 0 ? seed - length + step
                                        : seed / (length + 1) + length + step) % 55284;
                                // A result below 8 wraps by adding 55284, which keeps the output
                                // in 8..55291 for offsets from 0 to 55283. For example, -1 gives
                                // under 9, then 8, and becomes 55283.
                                int under = 8 - decoded;
                                if (under > 0) {
                                    under--;
                                    decoded = 55291 - under;
                                }
                                builder.append((char) decoded);
                            }
                        }
                        String plain = builder.toString();
                        int inRange = 0;
                        for (int index = 0; index < plain.length(); index++) {
                            char charAt = plain.charAt(index);
                            // The decoded text passes only when exactly three of its characters
                            // fall in 'r'..'z'. Two or four fail without any requery.
                            if ('r' <= charAt && 'z' >= charAt) {
                                inRange++;
                            }
                        }
                        if (inRange == 3) {
                            // Counts minutes elapsed since a fixed millisecond base and compares
                            // them with a value rebuilt from getPst(): power % 65536 shifted left
                            // 15, plus power >> 16 shifted left 2. For power 196610 (high part 3,
                            // low part 2) that is 65536 + 12 = 65548.
                            long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                            int power = premiumCar.getPst();
                            // A gap of more than 14400 minutes either way deletes the current
                            // entitlement through the session and requeries, and the card stays
                            // locked. A smaller gap unlocks it.
                            if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                                BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                            } else {
                                unlocked = true;
                            }
                        }
                    }
                    // On the unlocked path the popup is shown and the method returns, so
                    // super.onClick runs only when the provider is null or the check fails.
                    if (unlocked) {
                        MenuItem item = popup.getMenu().findItem(2131427427);
                        if (item != null) {
                            // Checks again and marks the premium entry as locked if it fails
                            BillingStatus itemStatus = provider.getBillingStatus();
                            PremiumCar itemCar = (PremiumCar) itemStatus.getPurchase().getValue();
                            ExpiryInfo itemExpiry = (ExpiryInfo) itemStatus.getExpiry().getValue();
                            BillingSession itemSession = itemStatus.getSession();
                            boolean itemUnlocked = false;
                            if (itemCar != null && itemExpiry != null
                                    && itemExpiry.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                                int seed = itemExpiry.getCode();
                                String encoded = itemCar.getEvsa();
                                StringBuilder builder = new StringBuilder(encoded.length());
                                for (int index = 0; index < encoded.length(); index++) {
                                    char charAt = encoded.charAt(index);
                                    if ('\b' <= charAt && '\ud7fb' >= charAt) {
                                        int length = builder.length();
                                        int step = 55284 / (length % 7 + 2);
                                        if (step < 0) {
                                            throw new IllegalStateException(step + "?");
                                        }
                                        int decoded = charAt - (length % 3 == 0 ? seed - length + step
                                                : seed / (length + 1) + length + step) % 55284;
                                        int under = 8 - decoded;
                                        if (under > 0) {
                                            under--;
                                            decoded = 55291 - under;
                                        }
                                        builder.append((char) decoded);
                                    }
                                }
                                String plain = builder.toString();
                                int inRange = 0;
                                for (int index = 0; index < plain.length(); index++) {
                                    char charAt = plain.charAt(index);
                                    if ('r' <= charAt && 'z' >= charAt) {
                                        inRange++;
                                    }
                                }
                                if (inRange == 3) {
                                    long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                                    int power = itemCar.getPst();
                                    if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                                        BillingHelpersKt.deleteCurrentEntitlementAndRequery(itemSession);
                                    } else {
                                        itemUnlocked = true;
                                    }
                                }
                            }
                            if (!itemUnlocked) {
                                // Prefixes the title with a fixed string but leaves the item
                                // selectable. Choosing it still goes through the check in
                                // menuListener.
                                item.setTitle("\ud83d\udd12 " + item.getTitle());
                            }
                        }
                        popup.show();
                        return;
                    }
                }
                super.onClick(v);
            }
        };

        this.menuListener = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                // Reads the shown text at click time. A null text becomes an empty string, so the
                // actions below always get a non-null CharSequence.
                CharSequence text = transliterationView.getText();
                if (text == null) {
                    text = "";
                }
                int itemId = item.getItemId();
                switch (itemId) {
                    // Calls ColorApplier.apply only while both boundItem and activity are bound.
                    // After release both are null and the item does nothing.
                    case 2131427409:
                        if (boundItem != null) {
                            Activity currentActivity = activity;
                            if (currentActivity != null) {
                                ColorApplier.apply(text,
                                        card,
                                        boundItem,
                                        currentActivity,
                                        false);
                            }
                        }
                        break;
                    case 2131427427:
                        // The local boundItem shadows the field. The check matches the one in
                        // menuClickHandler, and failing it calls refresh on the provider instead
                        // of sharing.
                        Activity currentActivity = activity;
                        if (currentActivity != null) {
                            BillingProvider boundItem = TransliterationCardHolder.this.boundItem;
                            if (boundItem != null) {
                                // Verifies the stored purchase before opening the premium feature
                                BillingStatus status = boundItem.getBillingStatus();
                                PremiumCar premiumCar = (PremiumCar) status.getPurchase().getValue();
                                ExpiryInfo expiry = (ExpiryInfo) status.getExpiry().getValue();
                                BillingSession session = status.getSession();
                                boolean unlocked = false;
                                if (premiumCar != null && expiry != null
                                        && expiry.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                                    int seed = expiry.getCode();
                                    String encoded = premiumCar.getEvsa();
                                    StringBuilder builder = new StringBuilder(encoded.length());
                                    for (int index = 0; index < encoded.length(); index++) {
                                        char charAt = encoded.charAt(index);
                                        if ('\b' <= charAt && '\ud7fb' >= charAt) {
                                            int length = builder.length();
                                            int step = 55284 / (length % 7 + 2);
                                            if (step < 0) {
                                                throw new IllegalStateException(step + "?");
                                            }
                                            int decoded = charAt - (length % 3 == 0 ? seed - length + step
                                                    : seed / (length + 1) + length + step) % 55284;
                                            int under = 8 - decoded;
                                            if (under > 0) {
                                                under--;
                                                decoded = 55291 - under;
                                            }
                                            builder.append((char) decoded);
                                        }
                                    }
                                    String plain = builder.toString();
                                    int inRange = 0;
                                    for (int index = 0; index < plain.length(); index++) {
                                        char charAt = plain.charAt(index);
                                        if ('r' <= charAt && 'z' >= charAt) {
                                            inRange++;
                                        }
                                    }
                                    if (inRange == 3) {
                                        long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                                        int power = premiumCar.getPst();
                                        if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                                            BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                                        } else {
                                            unlocked = true;
                                        }
                                    }
                                }
                                if (unlocked) {
                                    TextActions.share(text, currentActivity);
                                    // This break leaves the switch, so refresh is skipped after
                                    // sharing.
                                    break;
                                }
                                // Reached when any part of the check fails, including after a time
                                // mismatch has already triggered a requery.
                                boundItem.refresh();
                            }
                        }
                        break;
                    case 2131427426:
                        // Uses the parent view's context, so this item works even when activity is
                        // null.
                        AppActions.launch(TransliterationCardHolder.this.getParentView().getContext());
                }

                // Every item id is reported as handled, matched or not.
                return true;
            }
        };

        this.animationCallback = new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                // Sets the image to 2131231012 if still playing and to 2131231009 otherwise, so a
                // stop that comes during an animation still ends on the stopped image.
                playButton.setImageResource(isPlaying ? 2131231012 : 2131231009);
            }
        };

        this.speechListener = new UtteranceProgressListener() {
            @Override
            public void onDone(String utteranceId) {
                // Done, both error forms and stop all end playback. Repeated calls change nothing
                // because stopAnimation checks isPlaying.
                stopPlayback();
            }

            @Override
            public void onError(String utteranceId) {
                stopPlayback();
            }

            @Override
            public void onError(String utteranceId, int errorCode) {
                stopPlayback();
            }

            @Override
            public void onStart(String utteranceId) {
                startPlayback(utteranceId);
            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                stopPlayback();
            }
        };

        MyCardViewColored myCard = (MyCardViewColored) view.findViewById(2131427617);
        // A missing "text_color" key selects CardStyle's default text color for the card.
        this.usesDefaultTextColor = !prefs.contains("text_color");
        int textColor = usesDefaultTextColor
                ? CardStyle.defaultTextColor(myCard)
                : ColorPrefs.textColor(prefs);
        myCard.setTextColor(textColor);
        this.card = myCard;

        // usesDefaultBackground is assigned inside the condition. With no "background_color" key,
        // CardStyle applies its default background to the card.
        if (this.usesDefaultBackground = !prefs.contains("background_color")) {
            CardStyle.applyDefaultBackground(this.card);
        } else {
            ColorPrefs.backgroundColor(prefs);
        }

        // Each view is looked up once. A widget of a different type at one of these ids would
        // throw ClassCastException at its cast.
        View buttonView = view.findViewById(2131427520);
        this.menuButton = (ImageButton) buttonView;
        View findViewById = view.findViewById(2131427760);
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(2131428122);
        this.titleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(2131427502);
        this.border = findViewById3;
        View findViewById4 = view.findViewById(2131427527);
        this.playButton = (ImageButton) findViewById4;
        View findViewById5 = view.findViewById(2131428159);
        this.transliterationView = (TextView) findViewById5;
    }

    public TransliterationCardHolder(View view, SharedPreferences prefs, int flags, DefaultConstructorMarker marker) {
        // A flags value with bit 2 set (for example 2 or 3) ignores prefs and uses the default
        // SharedPreferences of the view's context. Flags 0 or 1 use prefs as given. marker is not
        // read.
        this(view, (flags & 2) != 0 ? defaultPreferences(view) : prefs);
    }

    private static SharedPreferences defaultPreferences(View view) {
        return PreferenceManager.getDefaultSharedPreferences(view.getContext());
    }

    @Override
    public void release() {
        // After these resets the menu button has no listener and onClick finds no view model, so
        // bind or bindContent must run again before either button acts.
        this.transliterationBinder.clear();
        this.menuClickHandler.clear();
        this.getMenuButton().setOnClickListener((View.OnClickListener) null);

        this.activity = null;
        this.boundItem = null;
        this.viewModel = null;
        this.speaker = null;
        this.isPlaying = false;
    }

    public View getBorder() {
        return this.border;
    }

    public TextView getTitleView() {
        return this.titleView;
    }

    public ImageView getIcon() {
        return this.icon;
    }

    public ImageButton getMenuButton() {
        return this.menuButton;
    }

    public final View getParentView() {
        return this.parentView;
    }

    public final void startPlayback(String utteranceId) {
        // Runs from onStart, so the id reported there replaces the one stored from speak.
        this.utteranceId = utteranceId;
        this.isPlaying = true;
        this.startAnimation();
    }

    /**
     * The callback is registered only when the drawable is an AnimatedVectorDrawableCompat; any other Animatable is
     * just started.
     */
    public final void startAnimation() {
        this.isPlaying = true;
        // The animation starts from image 2131231009, and the end callback switches to 2131231012
        // if playback is still on.
        this.playButton.setImageResource(2131231009);
        Drawable drawable = this.playButton.getDrawable();
        Animatable animatable = null;

        if (drawable instanceof Animatable) {
            animatable = (Animatable) drawable;
        }

        if (animatable != null) {
            AnimatedVectorDrawableCompat animatedVectorDrawableCompat = animatable instanceof AnimatedVectorDrawableCompat
                    ? (AnimatedVectorDrawableCompat) animatable
                    : null;

            if (animatedVectorDrawableCompat != null) {
                animatedVectorDrawableCompat.registerAnimationCallback(this.animationCallback);
            }

            animatable.start();
        }

    }

    public final void stopPlayback() {
        this.stopAnimation();
    }

    public final void stopAnimation() {
        // The isPlaying guard makes duplicate speech callbacks after a stop do nothing. The
        // animation runs from 2131231012, and the callback then shows 2131231009.
        if (this.isPlaying) {
            this.isPlaying = false;
            this.playButton.setImageResource(2131231012);
            Drawable drawable = this.playButton.getDrawable();
            Animatable animatable = null;

            if (drawable instanceof Animatable) {
                animatable = (Animatable) drawable;
            }

            if (animatable != null) {
                AnimatedVectorDrawableCompat animatedVectorDrawableCompat = animatable instanceof AnimatedVectorDrawableCompat
                        ? (AnimatedVectorDrawableCompat) animatable
                        : null;

                if (animatedVectorDrawableCompat != null) {
                    animatedVectorDrawableCompat.registerAnimationCallback(this.animationCallback);
                }

                animatable.start();
            }

        }
    }

    public final void bindColors(int textColor, int backgroundColor, boolean usesDefaultTextColor, boolean usesDefaultBackground) {
        this.card.setColors(textColor, backgroundColor, usesDefaultTextColor, usesDefaultBackground);
        // For example, background -1 with text color 0 gives a border of -1118482, while any other
        // background gives a border in the text color.
        this.getBorder().setBackgroundColor(-1 == backgroundColor ?
                -1118482 :
                textColor);
        int color = usesDefaultTextColor ?
                CardStyle.defaultTextColor(this.card) :
                textColor;
        this.getTitleView().setTextColor(color);
        // Only a custom text color tints the play, menu and icon drawables. A missing drawable is
        // skipped.
        if (!usesDefaultTextColor) {
            Drawable drawable = this.playButton.getDrawable();
            if (drawable != null) {
                tintDrawable(drawable, textColor);
            }

            drawable = this.getMenuButton().getDrawable();
            if (drawable != null) {
                tintDrawable(drawable, textColor);
            }

            drawable = this.getIcon().getDrawable();
            if (drawable != null) {
                tintDrawable(drawable, textColor);
            }

        }

        CardStyle.applyTextColor(this.transliterationView, usesDefaultTextColor, textColor);
    }

    @Override
    public void onClick(View v) {
        // bind installs this as the play button's listener. It does nothing without a view model,
        // a translation or a speaker.
        WriteViewModel vm = this.viewModel;
        Output translation = vm != null ?
                vm.getTranslation() :
                null;
        if (translation != null) {
            CharSequence text = translation.getText();
            Speaker speaker = this.speaker;
            if (speaker != null) {
                if (this.isPlaying) {
                    // Playback state is cleared before speaker.stop, so any onStop callback that
                    // follows finds isPlaying false and changes nothing.
                    this.stopPlayback();
                    speaker.stop(this.utteranceId);
                } else {
                    // Empty text is spoken as the literal "Empty". The returned id is kept for a
                    // later stop, and speechListener drives the button state from here.
                    this.utteranceId = speaker.speak(
                            translation.getLanguage().getCode(),
                            text.length() == 0 ? "Empty" : text.toString(),
                            null,
                            null,
                            this.speechListener
                    );
                }
            }

        }
    }

    public final void tintDrawable(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    /**
     * vm must have a translation, or getLanguage throws. activity is passed as both the activity and the
     * billing provider.
     */
    public final void bind(WriteViewModel vm, CharSequence text, BottomPanel activity, Speaker speaker, int backgroundColor, int textColor, boolean usesDefaultTextColor, boolean usesDefaultBackground) {
        this.speaker = speaker;
        this.viewModel = vm;
        // This language goes on to bindPlayButton, which decides whether the play button shows.
        LanguageOption viewState = vm.getTranslation().getLanguage();
        // Passing this as the click listener routes play button clicks to onClick above.
        bindContent(
                viewState,
                text,
                activity,
                activity,
                this,
                backgroundColor,
                textColor,
                usesDefaultTextColor,
                usesDefaultBackground
        );
    }

    public final void bindPlayButton(LanguageOption viewState, View.OnClickListener onClickListener) {
        // A hidden button loses its listener and becomes GONE, taking no layout space. A shown
        // button is reset to image 2131231009.
        boolean shouldShow = ButtonVisibility.INSTANCE.shouldShow(viewState);
        if (shouldShow) {
            this.playButton.setOnClickListener(onClickListener);
            this.playButton.setImageResource(2131231009);
        } else {
            this.playButton.setOnClickListener((View.OnClickListener) null);
        }

        ImageButton views = this.playButton;
        int visibility = shouldShow ? View.VISIBLE : View.GONE;
        views.setVisibility(visibility);
    }

    public final void bindMenu(Activity activity, BillingProvider billingProvider) {
        // menuListener reads boundItem and activity later. billingProvider must be non-null
        // because getBillingStatus is called on it below.
        this.boundItem = billingProvider;
        this.menuClickHandler.setProvider(billingProvider);
        this.activity = activity;

        // Verifies the stored purchase to pick the menu icon
        BillingStatus status = billingProvider.getBillingStatus();
        PremiumCar premiumCar = (PremiumCar) status.getPurchase().getValue();
        ExpiryInfo expiry = (ExpiryInfo) status.getExpiry().getValue();
        BillingSession session = status.getSession();

        boolean unlocked = false;
        if (premiumCar != null && expiry != null
                && expiry.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
            int seed = expiry.getCode();
            String encoded = premiumCar.getEvsa();
            StringBuilder builder = new StringBuilder(encoded.length());
            for (int index = 0; index < encoded.length(); index++) {
                char charAt = encoded.charAt(index);
                if ('\b' <= charAt && '\ud7fb' >= charAt) {
                    int length = builder.length();
                    int step = 55284 / (length % 7 + 2);
                    if (step < 0) {
                        throw new IllegalStateException(step + "?");
                    }
                    int decoded = charAt - (length % 3 == 0 ? seed - length + step
                            : seed / (length + 1) + length + step) % 55284;
                    int under = 8 - decoded;
                    if (under > 0) {
                        under--;
                        decoded = 55291 - under;
                    }
                    builder.append((char) decoded);
                }
            }
            String plain = builder.toString();
            int inRange = 0;
            for (int index = 0; index < plain.length(); index++) {
                char charAt = plain.charAt(index);
                if ('r' <= charAt && 'z' >= charAt) {
                    inRange++;
                }
            }
            if (inRange == 3) {
                long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                int power = premiumCar.getPst();
                if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                    BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                } else {
                    unlocked = true;
                }
            }
        }

        // The icon reflects the check result at bind time, and menu clicks run the check again.
        this.getMenuButton().setImageResource(CardStyle.menuIcon(unlocked));
        this.getMenuButton().setOnClickListener(this.menuClickHandler);
    }

    public final void bindContent(LanguageOption viewState, CharSequence cs, Activity activity, BillingProvider billingProvider, View.OnClickListener onClickListener, int backgroundColor, int textColor, boolean usesDefaultTextColor, boolean usesDefaultBackground) {
        this.transliterationBinder.setProvider(billingProvider);
        CardStyle.applyBackground(this.card, usesDefaultBackground, backgroundColor);
        this.bindColors(textColor, backgroundColor, usesDefaultTextColor, usesDefaultBackground);
        this.bindMenu(activity, billingProvider);
        // Empty text hides the card and clears the view's text instead of showing an empty card.
        boolean isEmpty = cs.length() == 0;
        this.bindPlayButton(viewState, onClickListener);
        ViewUtils.setVisible(this.card, !isEmpty);
        this.transliterationView.setText(isEmpty ? null : cs);

        // Verifies the stored purchase to allow text selection
        BillingStatus status = billingProvider.getBillingStatus();
        PremiumCar premiumCar = (PremiumCar) status.getPurchase().getValue();
        ExpiryInfo expiry = (ExpiryInfo) status.getExpiry().getValue();
        BillingSession session = status.getSession();

        boolean isValid = false;
        if (premiumCar != null && expiry != null
                && expiry.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
            int seed = expiry.getCode();
            String encoded = premiumCar.getEvsa();
            StringBuilder builder = new StringBuilder(encoded.length());
            for (int index = 0; index < encoded.length(); index++) {
                char charAt = encoded.charAt(index);
                if ('\b' <= charAt && '\ud7fb' >= charAt) {
                    int length = builder.length();
                    int step = 55284 / (length % 7 + 2);
                    if (step < 0) {
                        throw new IllegalStateException(step + "?");
                    }
                    int decoded = charAt - (length % 3 == 0 ? seed - length + step
                            : seed / (length + 1) + length + step) % 55284;
                    int under = 8 - decoded;
                    if (under > 0) {
                        under--;
                        decoded = 55291 - under;
                    }
                    builder.append((char) decoded);
                }
            }
            String plain = builder.toString();
            int inRange = 0;
            for (int index = 0; index < plain.length(); index++) {
                char charAt = plain.charAt(index);
                if ('r' <= charAt && 'z' >= charAt) {
                    inRange++;
                }
            }
            if (inRange == 3) {
                long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                int power = premiumCar.getPst();
                if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                    BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                } else {
                    isValid = true;
                }
            }
        }

        // Text is selectable only while the check passes. Otherwise selection is turned off, which
        // also undoes an earlier bind that allowed it.
        this.transliterationView.setTextIsSelectable(isValid);
    }

}
