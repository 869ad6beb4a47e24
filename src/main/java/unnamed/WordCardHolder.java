/*
 * Binds one word entry to a full-width card in a staggered RecyclerView grid: native text in a
 * per-font typeface, an image loaded through Coil, a subtitle, a label, translations and a play
 * button. bind stores the listeners, billing provider and word fields that the click handlers read
 * later, and release clears most of them before reuse. The overflow button and the card wrapper
 * open a popup whose premium entries are hidden unless the billing state passes an entitlement
 * check. Choosing a premium entry runs that check again, then either forwards text to the request
 * listener or shows the upgrade dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

/**
 * Serves as its own click listener for the play button and as the item listener of every popup it
 * opens.
 */
public abstract class WordCardHolder extends CharacterViewBase implements PopupMenu.OnMenuItemClickListener, View.OnClickListener {
    public final View wrapper;
    public final TextView characterNativeName;
    public final TextView nameNative;
    public final TextView nameTransliterated;
    public final TextView nameTranslation;
    public final ImageButton playButton;
    public final TextView nameTranslationAlt;
    public final ImageButton overflowButton;
    public final ImageView imageOverlay;
    public final Guideline topMarginGuideline;

    /**
     * Full guideline offset in pixels, measured once from the inflated layout; reducedTopMargin is
     * 0.66 of it, rounded, so 100 px gives 66 and 47 px gives 31.
     */
    public final int topMargin;
    public final int reducedTopMargin;
    /**
     * Word state from the last bind, read later by the click handlers; release resets these to
     * null.
     */
    public String soundPath;
    public String wordText;
    public Pronunciation.LabelText currentWord;
    public String subtitle;
    public RequestListener requestListener;
    public PlayListener playListener;
    public View.OnClickListener clickListener;
    public BillingProvider session;
    /**
     * Font id of the typeface currently on nameNative; 511 marks none applied, so a bind sets a
     * typeface unless the word's font id is also 511.
     */
    public short currentFontId = 511;

    public WordCardHolder(View parent) {
        super(parent);
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Each view is looked up by resource id and checked for null at once, so a layout lacking
        // one fails in the constructor rather than later.
        View findViewById1 = parent.findViewById(2131428186);
        Intrinsics.checkNotNullExpressionValue(findViewById1, "parent.findViewById(R.id.wrapper)");
        this.wrapper = findViewById1;
        View findViewById2 = parent.findViewById(2131428165);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "parent.findViewById(R.id.unlock_or_overflow_nname)");
        this.overflowButton = (ImageButton) findViewById2;
        View findViewById3 = parent.findViewById(2131427774);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "parent.findViewById(R.id.img_overlay)");
        this.imageOverlay = (ImageView) findViewById3;
        View findViewById4 = parent.findViewById(2131427820);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "parent.findViewById(R.id\u2026el_character_native_name)");
        this.characterNativeName = (TextView) findViewById4;

        View findViewById5 = parent.findViewById(2131427886);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "parent.findViewById(R.id.name_native)");
        this.nameNative = (TextView) findViewById5;

        // The guideline offset must be read here, before any bind runs updateGuideline, because
        // updateGuideline rewrites guideBegin and this reading is the only record of the layout's
        // own value.
        Guideline topMarginGuideline =  parent.findViewById(2131428103);
        this.topMarginGuideline = topMarginGuideline;
        Intrinsics.checkNotNullExpressionValue(topMarginGuideline, "topMarginGuideline");
        topMargin = measureTopMargin(topMarginGuideline);
        reducedTopMargin = MathKt.roundToInt(((float) topMargin) * 0.66f);

        View findViewById6 = parent.findViewById(2131427890);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "parent.findViewById(R.id.name_transliterated)");
        this.nameTransliterated = (TextView) findViewById6;

        View findViewById7 = parent.findViewById(2131427888);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "parent.findViewById(R.id.name_translation)");
        this.nameTranslation = (TextView) findViewById7;

        View findViewById8 = parent.findViewById(2131427525);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "parent.findViewById(R.id.btn_play)");
        this.playButton = (ImageButton) findViewById8;

        View findViewById9 = parent.findViewById(2131427889);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "parent.findViewById(R.id.name_translation_alt)");
        this.nameTranslationAlt = (TextView) findViewById9;
    }

    /**
     * Static accessors that let the anonymous click listener in setupClickListeners reach this
     * holder's fields.
     */
    public static final BillingProvider getSession(WordCardHolder holder) {
        return holder.session;
    }

    public static final ImageButton getOverflowButton(WordCardHolder holder) {
        return holder.overflowButton;
    }

    /**
     * playListener and session are kept, and the views keep their installed listeners, but
     * clickListener is nulled so the next setupClickListeners builds a new one; the font id goes
     * back to 511 so the next bind applies a typeface again.
     */
    @Override
    public void release() {
        this.requestListener = null;
        this.clickListener = null;
        this.currentWord = null;
        this.wordText = null;
        this.currentFontId = 511;
        this.subtitle = null;
        this.soundPath = null;
    }

    /**
     * Returns guideBegin when the guideline sits in a ConstraintLayout and that value is positive;
     * otherwise, including guides positioned by end or percent that leave guideBegin unset, it
     * falls back to a dimension resource. Example: guideBegin 24 returns 24, while 0 or -1 returns
     * the dimension.
     */
    public final int measureTopMargin(Guideline gl) {
        ViewGroup.LayoutParams layoutParams = gl.getLayoutParams();
        ConstraintLayout.LayoutParams constraintParams;
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
        } else {
            constraintParams = null;
        }

        int position;
        if (constraintParams != null) {
            position = constraintParams.guideBegin;
        } else {
            position = 0;
        }

        return position <= 0 ? gl.getResources().getDimensionPixelSize(2131165453) : position;
    }

    /**
     * Returns translation alone when pronunciation is null or equals it ignoring case; otherwise
     * it appends the formatted pronunciation, with translation and " / " in front when translation
     * is non-null. Example: ("abc", "xyz") gives "xyz / " plus the formatted "abc"; ("abc", null)
     * gives only the formatted "abc"; (null, null) gives null. bind passes the transliteration as
     * translation.
     */
    public final String formatSubtitle(String pronunciation, String translation) {
        if (pronunciation != null) {
            if (!StringsKt.equals(pronunciation, translation, true)) {
                translation = (new StringBuilder()).append(translation != null ? translation + " / " : "").append(TextFormatter.format(pronunciation)).toString();
            }
        }

        return translation;
    }

    public final String toImageUrl(String imageFileName) {
        Intrinsics.checkNotNullParameter(imageFileName, "imageFileName");
        // The null and mask 2 follow Kotlin's default-argument call form, leaving resolveDefault's
        // second parameter at its default.
        return ImageUrls.resolveDefault(imageFileName, (String) null, 2, (Object) null);
    }

    public final TextView getNameTranslationAlt() {
        return this.nameTranslationAlt;
    }

    public final Pronunciation.LabelText getCurrentWord() {
        return this.currentWord;
    }

    /**
     * Does nothing until a bind has supplied a sound path, and again after release clears it.
     */
    public final void playCurrentSound() {
        String path = this.soundPath;
        if (path != null) {
            playSound(path, this.currentWord);
        }

    }

    /**
     * Forwards the current font id together with the path and label; when no play listener is set,
     * the request is dropped.
     */
    public final void playSound(String path, Pronunciation.LabelText label) {
        Intrinsics.checkNotNullParameter(path, "path");
        PlayListener listener = this.playListener;
        if (listener != null) {
            listener.playAudioFile(this.currentFontId, path, label);
        }

    }

    /**
     * Every argument is null-checked first. Layout work comes before data: the guideline is
     * adjusted and the item is made to span all grid columns, then the listeners and word fields
     * are stored so later clicks act on this word.
     */
    public void bind(RequestListener onRequestListener, Activity fragment, BillingProvider b, PlayListener onPlayListener, WordName name, FontRecord fr) {
        Intrinsics.checkNotNullParameter(onRequestListener, "onRequestListener");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(b, "b");
        Intrinsics.checkNotNullParameter(onPlayListener, "onPlayListener");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(fr, "fr");
        this.updateGuideline(name);
        StaggeredGridLayoutManager.LayoutParams layoutParams = this.getStaggeredLayoutParams();
        if (layoutParams != null) {
            layoutParams.setFullSpan(true);
        }

        this.requestListener = onRequestListener;
        this.session = b;
        this.playListener = onPlayListener;
        // The word object is also kept as currentWord, the label that playCurrentSound passes
        // along with the sound path.
        WordModels.Word word = name.getWord();
        String nativeText = word.getNativeName();
        this.wordText = nativeText;
        this.currentWord = word;
        // The typeface is looked up and applied only when the font id changes, so rebinding words
        // of the same font keeps the existing one.
        short fontId = name.getFontId();
        if (this.currentFontId != fontId) {
            this.nameNative.setTypeface(fr.typefaceFor(fontId));
            this.currentFontId = fontId;
        }

        String imageFileName = word.getImageFileName();
        ImageView imageView = this.imageOverlay;
        String imageUrl = this.toImageUrl(imageFileName);
        Context context = imageView.getContext();
        // Coil loads the image asynchronously into imageOverlay and shows the placeholder resource
        // until it arrives; the request is enqueued, not awaited.
        ImageLoader imageClient = Coil.imageLoader(context);
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(imageUrl);
        requestBuilder.target(imageView);
        requestBuilder.placeholder(2131099727);
        imageClient.enqueue(requestBuilder.build());
        this.nameNative.setText(nativeText);
        // The subtitle pairs the pronunciation with the transliteration, not the translation, and
        // is kept for the subtitle menu entry.
        String subtitleText = this.formatSubtitle(word.getPronunciation(), word.getTransliteration());
        this.subtitle = subtitleText;
        this.nameTransliterated.setText(subtitleText);
        KeyboardLayoutProvider layoutProvider = KeyboardLayoutProvider.instance;
        int labelRes = layoutProvider.characterLabelRes(name.getLabelKey());
        // A negative label resource id is rejected with IllegalArgumentException. By then the
        // listeners, word fields, typeface, image request and subtitle are already set, while the
        // sound path, play button and translations still hold the previous word's values.
        if (labelRes < 0) {
            throw (new IllegalArgumentException());
        } else {
            this.characterNativeName.setText(labelRes);
            String sound = word.getSoundPath();
            this.soundPath = sound;
            // 0 and 8 are View.VISIBLE and View.GONE, so the play button disappears entirely when
            // the sound path is null or blank.
            int visibility = sound != null && !StringsKt.isBlank(sound) ? 0 : 8;
            this.playButton.setVisibility(visibility);
            this.playButton.setOnClickListener((View.OnClickListener)this);
            int translationRes = WordResources.translationRes(word);
            int altTranslationRes = layoutProvider.altTranslationRes(name.getAltKey());
            // When both resources exist, the main one is shown with the alternative beside it.
            // When only one exists, it goes into the main view and the alternative is hidden. When
            // neither exists, the word's plain translation string is shown. The alternative is
            // cleared whenever it is hidden, so a reused card never shows stale text.
            if (translationRes >= 0) {
                if (altTranslationRes >= 0) {
                    this.nameTranslation.setText(translationRes);
                    this.nameTranslationAlt.setText(altTranslationRes);
                    ViewUtils.setVisible(this.nameTranslationAlt, true);
                } else {
                    this.nameTranslation.setText(translationRes);
                    this.nameTranslationAlt.setText((CharSequence)null);
                    ViewUtils.setVisible(this.nameTranslationAlt, false);
                }
            } else if (altTranslationRes >= 0) {
                this.nameTranslation.setText(altTranslationRes);
                this.nameTranslationAlt.setText((CharSequence)null);
                ViewUtils.setVisible(this.nameTranslationAlt, false);
            } else {
                this.nameTranslation.setText(word.getTranslation());
                this.nameTranslationAlt.setText((CharSequence)null);
                ViewUtils.setVisible(this.nameTranslationAlt, false);
            }

            // Runs on every bind, so the overflow button and wrapper always end up attached to the
            // current clickListener.
            setupClickListeners(b);
        }
    }

    /**
     * Creates the popup listener only when none exists, so repeated binds reuse one instance. That
     * instance captures the provider passed when it was created, which is the first bind's
     * provider until release nulls clickListener.
     */
    public final void setupClickListeners(BillingProvider provider) {
        if (this.clickListener == null) {
            this.clickListener = (View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {

                    // Each click builds a fresh popup anchored to the overflow button, even when
                    // the click came from the wrapper.
                    PopupMenu popupMenu = new PopupMenu(getOverflowButton(WordCardHolder.this).getContext(), getOverflowButton(WordCardHolder.this));
                    popupMenu.inflate(2131689483);
                    // Purchase and expiry values are read at click time, so the menu reflects the
                    // billing state at the moment it opens.
                    BillingStatus state = provider.getBillingStatus();
                    PremiumCar model = (PremiumCar) state.getPurchase().getValue();
                    ExpiryInfo powerExpiryInfo = (ExpiryInfo) state.getExpiry().getValue();
                    BillingSession billingSession = state.getSession();
                    boolean premium = false;
                    // Premium items stay visible only while the stored entitlement checks out
                    if (model != null && powerExpiryInfo != null) {
                        // The check goes on only when the last decimal digit of the expiry code
                        // equals the check digit computed from the current id.
                        int code = powerExpiryInfo.getCode();
                        String key = HashUtils.currentId();
                        if (code % 10 == HashUtils.checkDigit(key)) {
                            int seed = powerExpiryInfo.getCode();
                            String encoded = model.getEvsa();
                            // Rebuilds a string from the purchase's encoded field. Characters
                            // outside the accepted range are dropped, and the rest are shifted by
                            // an offset that depends on the seed and on how many characters were
                            // already produced; results below the range wrap to its top.
                            StringBuilder decoded = new StringBuilder(encoded.length());
                            for (int index = 0; index < encoded.length(); index++) {
                                char ch = encoded.charAt(index);
                                if (ch >= '\b' && ch <= '\ud7fb') {
                                    int length = decoded.length();
                                    int step = 55284 / (length % 7 + 2);
                                    if (step < 0) {
                                        throw new IllegalStateException(step + "?");
                                    }
                                    int value = ch - (length % 3 == 0 ? seed - length + step
                                            : seed / (length + 1) + length + step) % 55284;
                                    int below = 8 - value;
                                    char out;
                                    if (below <= 0) {
                                        out = (char) value;
                                    } else {
                                        below--;
                                        out = (char) (55291 - below);
                                    }
                                    decoded.append(out);
                                }
                            }
                            String decodedText = decoded.toString();
                            // The rebuilt string passes only when it holds exactly three
                            // characters from 'r' to 'z'; any other count leaves premium false
                            // without touching the entitlement.
                            int matches = 0;
                            for (int index = 0; index < decodedText.length(); index++) {
                                char ch = decodedText.charAt(index);
                                if (ch >= 'r' && ch <= 'z') {
                                    matches++;
                                }
                            }
                            if (matches == 3) {
                                // Compares the minutes elapsed since a fixed reference instant
                                // with a minute count derived from the purchase's pst value. A gap
                                // of more than 14400 minutes in either direction deletes the
                                // current entitlement and starts a requery, and premium stays
                                // false.
                                long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                                int power = model.getPst();
                                if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                                    BillingHelpersKt.deleteCurrentEntitlementAndRequery(billingSession);
                                    premium = false;
                                } else {
                                    premium = true;
                                }
                            }
                        }
                    }

                    // Without a passing check, the three premium entries are hidden.
                    // onMenuItemClick still checks again on selection, because the billing state
                    // can change while the popup is open.
                    if (!premium) {
                        MenuItems.hide(popupMenu, 2131427431, false, 2, null);
                        MenuItems.hide(popupMenu, 2131427437, false, 2, null);
                        MenuItems.hide(popupMenu, 2131427436, false, 2, null);
                    }

                    // Icons are forced on, then this holder is attached as item listener before
                    // the popup is shown, so selections reach onMenuItemClick.
                    PopupIcons.forceShowIcons(popupMenu);
                    popupMenu.setOnMenuItemClickListener(WordCardHolder.this);
                    popupMenu.show();
                }
            });
        }

        // Both views share one listener, so tapping anywhere on the card opens the same popup as
        // the overflow button.
        this.overflowButton.setOnClickListener(this.clickListener);
        this.wrapper.setOnClickListener(this.clickListener);
    }

    /**
     * Compact entries use the reduced margin. The guideline is rewritten only when the value
     * differs, which avoids needless relayouts. Because a guideBegin of 0 or less reads as the
     * fallback dimension, a guide that begins at 0 is compared as that dimension.
     */
    public final void updateGuideline(WordName name) {
        Guideline guideline = this.topMarginGuideline;
        Intrinsics.checkNotNullExpressionValue(guideline, "topMarginGuideline");
        int currentTopMargin = this.measureTopMargin(guideline);
        int newTopMargin = name.isCompact() ? this.reducedTopMargin : this.topMargin;
        if (newTopMargin != currentTopMargin) {
            this.topMarginGuideline.setGuidelineBegin(newTopMargin);
        }

    }

    /**
     * Only the play button is registered with this listener, so every click here means play the
     * current sound.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.playCurrentSound();
    }

    /**
     * Every path returns true, marking the selection as handled even when item is null or no
     * listener is set.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item != null) {
            switch (item.getItemId()) {
                case 2131427421:
                    this.playCurrentSound();
                    break;
                // Sends the visible translation text, whichever resource or plain string bind
                // chose, to the request listener.
                case 2131427424: {
                    CharSequence text = this.nameTranslation.getText();
                    if (text != null) {
                        RequestListener listener = this.requestListener;
                        if (listener != null) {
                            listener.onTextRequested(text);
                            break;
                        }
                    }
                    // With no text or no listener, this returns directly; the break above reaches
                    // the same true.
                    return true;
                }
                // Premium entries repeat the popup's entitlement check at selection time,
                // including its deletion of the entitlement when the time gap is too large; a null
                // session skips the action silently.
                case 2131427431: {
                    BillingProvider provider = getSession(this);
                    if (provider != null) {
                        BillingStatus state = provider.getBillingStatus();
                        PremiumCar model = (PremiumCar) state.getPurchase().getValue();
                        ExpiryInfo powerExpiryInfo = (ExpiryInfo) state.getExpiry().getValue();
                        BillingSession billingSession = state.getSession();
                        boolean premium = false;
                        if (model != null && powerExpiryInfo != null) {
                            int code = powerExpiryInfo.getCode();
                            String key = HashUtils.currentId();
                            if (code % 10 == HashUtils.checkDigit(key)) {
                                int seed = powerExpiryInfo.getCode();
                                String encoded = model.getEvsa();
                                StringBuilder decoded = new StringBuilder(encoded.length());
                                for (int index = 0; index < encoded.length(); index++) {
                                    char ch = encoded.charAt(index);
                                    if (ch >= '\b' && ch <= '\ud7fb') {
                                        int length = decoded.length();
                                        int step = 55284 / (length % 7 + 2);
                                        if (step < 0) {
                                            throw new IllegalStateException(step + "?");
                                        }
                                        int value = ch - (length % 3 == 0 ? seed - length + step
                                                : seed / (length + 1) + length + step) % 55284;
                                        int below = 8 - value;
                                        if (below > 0) {
                                            below--;
                                            value = 55291 - below;
                                        }
                                        decoded.append((char) value);
                                    }
                                }
                                String decodedText = decoded.toString();
                                int matches = 0;
                                for (int index = 0; index < decodedText.length(); index++) {
                                    char ch = decodedText.charAt(index);
                                    if (ch >= 'r' && ch <= 'z') {
                                        matches++;
                                    }
                                }
                                if (matches == 3) {
                                    long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                                    int power = model.getPst();
                                    if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                                        BillingHelpersKt.deleteCurrentEntitlementAndRequery(billingSession);
                                    } else {
                                        premium = true;
                                    }
                                }
                            }
                        }

                        // Failing the check shows the upgrade dialog instead of sending text;
                        // passing it sends the native word text.
                        if (!premium) {
                            provider.showUpgradeDialog();
                            break;
                        }
                        String text = this.wordText;
                        if (text != null) {
                            RequestListener listener = this.requestListener;
                            if (listener != null) {
                                listener.onPremiumTextRequested(text);
                            }
                        }
                    }
                    break;
                }
                // Same check, then sends the displayed translation text.
                case 2131427436: {
                    BillingProvider provider = getSession(this);
                    if (provider != null) {
                        BillingStatus state = provider.getBillingStatus();
                        PremiumCar model = (PremiumCar) state.getPurchase().getValue();
                        ExpiryInfo powerExpiryInfo = (ExpiryInfo) state.getExpiry().getValue();
                        BillingSession billingSession = state.getSession();
                        boolean premium = false;
                        if (model != null && powerExpiryInfo != null) {
                            int code = powerExpiryInfo.getCode();
                            String key = HashUtils.currentId();
                            if (code % 10 == HashUtils.checkDigit(key)) {
                                int seed = powerExpiryInfo.getCode();
                                String encoded = model.getEvsa();
                                StringBuilder decoded = new StringBuilder(encoded.length());
                                for (int index = 0; index < encoded.length(); index++) {
                                    char ch = encoded.charAt(index);
                                    if (ch >= '\b' && ch <= '\ud7fb') {
                                        int length = decoded.length();
                                        int step = 55284 / (length % 7 + 2);
                                        if (step < 0) {
                                            throw new IllegalStateException(step + "?");
                                        }
                                        int value = ch - (length % 3 == 0 ? seed - length + step
                                                : seed / (length + 1) + length + step) % 55284;
                                        int below = 8 - value;
                                        if (below > 0) {
                                            below--;
                                            value = 55291 - below;
                                        }
                                        decoded.append((char) value);
                                    }
                                }
                                String decodedText = decoded.toString();
                                int matches = 0;
                                for (int index = 0; index < decodedText.length(); index++) {
                                    char ch = decodedText.charAt(index);
                                    if (ch >= 'r' && ch <= 'z') {
                                        matches++;
                                    }
                                }
                                if (matches == 3) {
                                    long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                                    int power = model.getPst();
                                    if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                                        BillingHelpersKt.deleteCurrentEntitlementAndRequery(billingSession);
                                    } else {
                                        premium = true;
                                    }
                                }
                            }
                        }

                        if (!premium) {
                            provider.showUpgradeDialog();
                            break;
                        }
                        CharSequence text = this.nameTranslation.getText();
                        if (text != null) {
                            RequestListener listener = this.requestListener;
                            if (listener != null) {
                                listener.onPremiumTextRequested(text);
                            }
                        }
                    }
                    break;
                }
                // Same check, then sends the combined pronunciation and transliteration subtitle
                // built in bind.
                case 2131427437: {
                    BillingProvider provider = getSession(this);
                    if (provider != null) {
                        BillingStatus state = provider.getBillingStatus();
                        PremiumCar model = (PremiumCar) state.getPurchase().getValue();
                        ExpiryInfo powerExpiryInfo = (ExpiryInfo) state.getExpiry().getValue();
                        BillingSession billingSession = state.getSession();
                        boolean premium = false;
                        if (model != null && powerExpiryInfo != null) {
                            int code = powerExpiryInfo.getCode();
                            String key = HashUtils.currentId();
                            if (code % 10 == HashUtils.checkDigit(key)) {
                                int seed = powerExpiryInfo.getCode();
                                String encoded = model.getEvsa();
                                StringBuilder decoded = new StringBuilder(encoded.length());
                                for (int index = 0; index < encoded.length(); index++) {
                                    char ch = encoded.charAt(index);
                                    if (ch >= '\b' && ch <= '\ud7fb') {
                                        int length = decoded.length();
                                        int step = 55284 / (length % 7 + 2);
                                        if (step < 0) {
                                            throw new IllegalStateException(step + "?");
                                        }
                                        int value = ch - (length % 3 == 0 ? seed - length + step
                                                : seed / (length + 1) + length + step) % 55284;
                                        int below = 8 - value;
                                        char out;
                                        if (below <= 0) {
                                            out = (char) value;
                                        } else {
                                            below--;
                                            out = (char) (55291 - below);
                                        }
                                        decoded.append(out);
                                    }
                                }
                                String decodedText = decoded.toString();
                                int matches = 0;
                                for (int index = 0; index < decodedText.length(); index++) {
                                    char ch = decodedText.charAt(index);
                                    if (ch >= 'r' && ch <= 'z') {
                                        matches++;
                                    }
                                }
                                if (matches == 3) {
                                    long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                                    int power = model.getPst();
                                    if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                                        BillingHelpersKt.deleteCurrentEntitlementAndRequery(billingSession);
                                    } else {
                                        premium = true;
                                    }
                                }
                            }
                        }

                        if (!premium) {
                            provider.showUpgradeDialog();
                            break;
                        }
                        String text = this.subtitle;
                        if (text != null) {
                            RequestListener listener = this.requestListener;
                            if (listener != null) {
                                listener.onPremiumTextRequested(text);
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }

            return true;
        } else {
            return true;
        }
    }
}
