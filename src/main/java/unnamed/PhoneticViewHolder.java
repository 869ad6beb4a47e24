/*
 * Fills one phonetic row of a character list from either a bare IPA string (bindPhonetic) or a
 * LetterPronunciation (bindItem). It sets the title, IPA, transcription and transliteration views,
 * wires or removes an audio player, and opens a popup menu whose actions pass text to a
 * RequestListener. Each bind stores the billing provider, request listener, preference source and
 * current item, and onClick, showMenu and onMenuItemClick later read them, so a bind must come
 * before any click. The same entitlement test runs on every bind, tap and menu action, and it can
 * delete the entitlement and requery when the stored timestamp is stale. release stops audio and
 * drops the stored references.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import net.lorbetix.write.R;

import java.util.Arrays;

/**
 * Serves as its own click listener (passed as View.OnClickListener through the base class) and as
 * the popup's item listener, so view taps arrive in onClick and menu choices in onMenuItemClick.
 */
public final class PhoneticViewHolder extends CharacterViewBase implements PopupMenu.OnMenuItemClickListener, BillingProviderHolder {
    /**
     * Set by each bind and cleared by release. When it is null, onClick skips the entitlement test
     * and opens the menu with the restricted entries hidden, and every menu action returns at
     * once.
     */
    public BillingProvider billingProvider;
    
    public final View phoneticRoot;
    public final TextView ipaTitleView;
    public final AppCompatTextView ipaView;
    public final ImageButton unlockButton;
    public final ImageButton playButton;
    
    public final TextView transliterationView;
    public final TextView transcriptionView;
    /**
     * Both are computed once in the constructor. bindPhonetic applies both, while showIpa applies
     * only bottomPadding.
     */
    public final int bottomPadding;
    public final int endPadding;
    /**
     * Created by the first setupPlayer call and updated in place by later ones. release stops it
     * but keeps the instance for reuse.
     */
    public PlayClickListener audioPlayer;
    /**
     * Receives the text produced by menu actions. It is null before the first bind and after
     * release, and then the actions send nothing.
     */
    public RequestListener requestListener;
    /**
     * Supplies shared preferences to PhoneticFormatter in getDisplayTitle. When it is null the
     * formatter is given null preferences.
     */
    public BottomPanel resourceSource;
    /**
     * Null after bindPhonetic and non-null after bindItem. This choice selects the menu resource
     * in showMenu and decides which menu actions have text to send.
     */
    public LetterPronunciation currentItem;
    
    public PhoneticViewHolder(View parent) {
        super(parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
        
        // Each child view is looked up once and cast to its widget type. A layout lacking one of
        // these ids fails here through the null check, not later at bind time.
        View findViewById = parent.findViewById(R.id.phonetic_1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "parent.findViewById(R.id.phonetic_1)");
        this.phoneticRoot = findViewById;
        View findViewById2 = parent.findViewById(R.id.ipa_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "parent.findViewById(R.id.ipa_title)");
        this.ipaTitleView = (TextView) findViewById2;
        View findViewById3 = parent.findViewById(R.id.ipa);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "parent.findViewById(R.id.ipa)");
        this.ipaView = (AppCompatTextView) findViewById3;
        View findViewById4 = parent.findViewById(R.id.detail_unlock);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "parent.findViewById(R.id.detail_unlock)");
        this.unlockButton = (ImageButton) findViewById4;
        View findViewById5 = parent.findViewById(R.id.ipa_play);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "parent.findViewById(R.id.ipa_play)");
        this.playButton = (ImageButton) findViewById5;
        View findViewById6 = parent.findViewById(R.id.transliteration);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "parent.findViewById(R.id.transliteration)");
        this.transliterationView = (TextView) findViewById6;
        View findViewById7 = parent.findViewById(R.id.transcription);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "parent.findViewById(R.id.transcription)");
        this.transcriptionView = (TextView) findViewById7;
        
        Resources resources = parent.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "r");
        // Multiplying the 36-dp size by 0.44444445 gives about 16 dp. For example, if dpToPx
        // returned 108, bottomPadding would be (int) of about 48.0, which is 48, and endPadding
        // would be 24. The int casts truncate and never round up.
        float paddingBottom = 0.44444445F * CharacterListSupportKt.dpToPx(resources.getDisplayMetrics(), 36);
        this.bottomPadding = (int)paddingBottom;
        this.endPadding = (int)(paddingBottom / 2.0F);
        CharacterListSupportKt.dpToPx(resources.getDisplayMetrics(), 8);
        CharacterListSupportKt.dpToPx(resources.getDisplayMetrics(), 24);
    }
    
    public BillingProvider getBillingProvider() {
        return this.billingProvider;
    }
    
    @Override
    public void setBillingProvider(BillingProvider billingProvider) {
        this.billingProvider = billingProvider;
    }
    
    /**
     * Stops any playing audio while the player reference is still held, then drops the billing,
     * listener and preference-source references. audioPlayer and currentItem keep their values.
     */
    @Override
    public void release() {
        PlayClickListener audioPlayer = this.audioPlayer;
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        this.setBillingProvider(null);
        this.requestListener = null;
        this.resourceSource = null;
    }
    
    /**
     * Prefers the item's formatted or label title and falls back to whatever the IPA view
     * currently shows. After bindPhonetic that is the raw IPA string, and after bindItem it is the
     * slash-wrapped feature id. Both a null pronunciation and a null title take the fallback.
     */
    public final CharSequence resolveDisplayText(Resources resources, LetterPronunciation pronunciation, String languageId) {
        CharSequence title;
        if (pronunciation != null) {
            title = this.getDisplayTitle(pronunciation, resources, languageId);
            if (title != null) {
                return title;
            }
        }
        title = this.ipaView.getText();
        Intrinsics.checkNotNullExpressionValue(title, "ipaDisplay.text");
        return title;
    }
    
    /**
     * Builds a new popup anchored on the unlock button on every call, so no menu state carries
     * over between openings. A null provider, which onClick can pass, hides the same two entries
     * as a failed entitlement test.
     */
    public final void showMenu(BillingProvider billingProvider) {
        PopupMenu popupMenu = new PopupMenu(this.unlockButton.getContext(), this.unlockButton);
        // The item menu is used when an item is bound and the title menu otherwise. Only the
        // item-menu path later looks up the transcription entry.
        popupMenu.inflate(this.currentItem != null ? R.menu.detail_menu_item : R.menu.detail_menu_title);
        if (billingProvider != null) {
            // The purchase and expiry values must both be present. If either is missing, premium
            // stays false and no requery happens.
            BillingStatus status = billingProvider.getBillingStatus();
            PremiumCar premiumCar = (PremiumCar) status.getPurchase().getValue();
            ExpiryInfo expiryInfo = (ExpiryInfo) status.getExpiry().getValue();
            BillingSession billingSession = status.getSession();
            boolean premium = false;
            // Decode the stored token, then verify its checksum and its age
            if (premiumCar != null && expiryInfo != null) {
                int code = expiryInfo.getCode();
                String key = HashUtils.currentId();
                // The expiry code's last decimal digit must equal HashUtils.checkDigit of
                // HashUtils.currentId(). Java's % keeps the sign, so a code of 1237 gives 7 while
                // -13 gives -3.
                if (code % 10 == HashUtils.checkDigit(key)) {
                    int seed = expiryInfo.getCode();
                    String token = premiumCar.getEvsa();
                    // Each token char yields zero or one decoded char, so the builder never grows
                    // beyond the token's length.
                    StringBuilder builder = new StringBuilder(token.length());
                    for (int index = 0; index < token.length(); index++) {
                        char ch = token.charAt(index);
                        if (ch >= '\b' && ch <= '\ud7fb') {
                            int length = builder.length();
                            // length counts chars decoded so far. Because length % 7 + 2 runs from
                            // 2 to 8, step goes from 27642 at length 0 through 18428 at length 1
                            // down to 6910 at length 6, then repeats from length 7.
                            int step = 55284 / (length % 7 + 2);
                            if (step < 0) {
                                throw new IllegalStateException(step + "?");
                            }
                            // Positions where length % 3 == 0 shift by seed - length + step, and
                            // the others by seed / (length + 1) + length + step. The shift is
                            // reduced mod 55284 before it is subtracted. Example: seed 100 at
                            // length 0 gives step 27642 and shift 27742, so token char 27750
                            // decodes to 8.
                            int value = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
                            // A result below 8 wraps to the top of the 8..55291 range. With seed
                            // 100 at length 0, token char 27745 gives 3, offset 5, and value 55291
                            // - 4 = 55287.
                            int offset = 8 - value;
                            if (offset > 0) {
                                value = 55291 - (offset - 1);
                            }
                            builder.append((char) value);
                        }
                    }
                    String decoded = builder.toString();
                    int count = 0;
                    // Counts decoded chars from 'r' to 'z'. The token passes only with exactly
                    // three, so two or four fail alike, and such a failure leaves premium false
                    // without any requery.
                    for (int index = 0; index < decoded.length(); index++) {
                        char ch = decoded.charAt(index);
                        if (ch >= 'r' && ch <= 'z') {
                            count++;
                        }
                    }
                    if (count == 3) {
                        // Whole minutes elapsed since a fixed millisecond offset, truncated by
                        // integer division.
                        long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                        int timestamp = premiumCar.getPst();
                        // getPst packs two 16-bit halves: the low half is shifted left 15 (times
                        // 32768) and the high half is shifted right 16 then left 2 (times 4). For
                        // example, 196610 (high 3, low 2) gives 65536 + 12 = 65548. A gap over
                        // 14400 minutes, which is ten days, deletes the entitlement and requeries
                        // instead of granting premium.
                        if (Math.abs(minutes - ((timestamp % 65536 << 15) + (timestamp >> 16 << 2))) > 14400) {
                            BillingHelpersKt.deleteCurrentEntitlementAndRequery(billingSession);
                        }
                        else {
                            // Premium is granted only when every earlier check passes and the
                            // timestamp is within range.
                            premium = true;
                        }
                    }
                }
            }
            // Without entitlement these two entries are hidden. Their ids are the same literals
            // handled in onMenuItemClick, so the two places must change together.
            if (!premium) {
                MenuItems.hide(popupMenu, 2131427428, false, 2, null);
                MenuItems.hide(popupMenu, 2131427434, false, 2, null);
            }
        }
        else {
            // A missing provider hides the same two entries as a failed test.
            MenuItems.hide(popupMenu, 2131427428, false, 2, null);
            MenuItems.hide(popupMenu, 2131427434, false, 2, null);
        }
        final LetterPronunciation currentItem = this.currentItem;
        if (currentItem != null) {
            // Visibility 8 is View.GONE. showTranscription sets it when there are no
            // transcriptions or they equal the transliterations, so this entry reflects the state
            // bindItem last left behind.
            final boolean b2 = this.transcriptionView.getVisibility() != 8;
            final MenuItem item = popupMenu.getMenu().findItem(2131427435);
            Intrinsics.checkNotNullExpressionValue(item, "item");
            item.setVisible(b2);
            item.setEnabled(b2);
        }
        // Choices go to onMenuItemClick, which reruns the entitlement test before acting.
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }
    
    /**
     * Clears only the play button and the IPA view. Root and title listeners set by setupPlayer
     * remain until the caller replaces or clears them, as both bind methods do.
     */
    public final void hidePlayButton() {
        this.playButton.setVisibility(8);
        this.playButton.setOnClickListener(null);
        this.ipaView.setOnClickListener(null);
        this.ipaView.setClickable(false);
    }
    
    /**
     * Points the play button, IPA view, root and title at one PlayClickListener, so a tap on any
     * of them plays audioId.
     */
    public final void setupPlayer(String audioId, short alphabet, Pronunciation.LabelText labelText, PlayListener playListener, RasProvider rasProvider, BillingProvider billingProvider) {
        final boolean isPhonemes = Intrinsics.areEqual("nativeamerican", "phonemes");
        final PlayClickListener audioPlayer = this.audioPlayer;
        // The first call builds the player, and later calls update it in place, keeping one
        // listener per holder. The constructor takes labelText before alphabet, while update takes
        // alphabet before labelText.
        if (audioPlayer == null) {
            this.audioPlayer = new PlayClickListener(playListener, billingProvider, rasProvider, audioId, labelText, isPhonemes, alphabet, 0, null);
        }
        else {
            audioPlayer.update(playListener, billingProvider, rasProvider, audioId, alphabet, labelText, isPhonemes);
        }
        // Visibility 0 is View.VISIBLE. The listeners are attached after the field is assigned, so
        // each view receives the current player instance.
        this.playButton.setVisibility(0);
        this.playButton.setOnClickListener(this.audioPlayer);
        this.ipaView.setClickable(true);
        this.ipaView.setOnClickListener(this.audioPlayer);
        // Root and title taps now play audio, replacing the listener that bindPhonetic sets to
        // this.
        this.phoneticRoot.setOnClickListener(this.audioPlayer);
        this.ipaTitleView.setOnClickListener(this.audioPlayer);
    }
    
    /**
     * Binds a bare IPA string as a title row. Clearing currentItem makes the menu use the title
     * layout and makes text actions fall back to the IPA view. Every argument except labelKey must
     * be non-null, or the Kotlin checks throw.
     */
    @SuppressLint({ "ObsoleteSdkInt" })
    public final void bindPhonetic(String ipa, final int labelKey, RequestListener requestListener, BillingProvider billingProvider, BottomPanel resourceSource) {
        Intrinsics.checkNotNullParameter(ipa, "str");
        Intrinsics.checkNotNullParameter(requestListener, "onRequestListener");
        Intrinsics.checkNotNullParameter(billingProvider, "billingProvider");
        Intrinsics.checkNotNullParameter(resourceSource, "a");
        this.setBillingProvider(billingProvider);
        this.requestListener = requestListener;
        this.resourceSource = resourceSource;
        this.currentItem = null;
        boolean premium = false;
        ViewUtils.setVisible(this.playButton, false);
        // A negative result from mapKeyToStringRes leaves the title text as it already was.
        final int mapKeyToStringRes = KeyboardLayoutProvider.instance.mapKeyToStringRes(labelKey);
        if (mapKeyToStringRes >= 0) {
            this.ipaTitleView.setText(mapKeyToStringRes);
        }
        this.ipaView.setText(ipa);
        final int sdk_INT = Build.VERSION.SDK_INT;
        // On API 16 and later, relative padding puts endPadding on the left in right-to-left
        // layouts. Older versions always pad the right side.
        if (sdk_INT >= 16) {
            this.ipaView.setPaddingRelative(0, 0, this.endPadding, this.bottomPadding);
        }
        else {
            this.ipaView.setPadding(0, 0, this.endPadding, this.bottomPadding);
        }
        // Alignment 4 is View.TEXT_ALIGNMENT_CENTER, which exists only from API 17, hence the
        // version check.
        this.ipaView.setTextAppearance(this.ipaView.getContext(), R.style.Widget_Text_IPAText);
        if (sdk_INT >= 17) {
            this.ipaView.setTextAlignment(4);
        }
        // Root and title taps open the menu through onClick. The hidePlayButton call that follows
        // clears only the play button and IPA view, so these two listeners survive.
        this.phoneticRoot.setOnClickListener((View.OnClickListener)this);
        this.ipaTitleView.setOnClickListener((View.OnClickListener)this);
        this.hidePlayButton();
        // Runs the same entitlement test as showMenu, so a stale timestamp can trigger the
        // delete-and-requery during binding, not only on a tap.
        final BillingStatus v = billingProvider.getBillingStatus();
        final PremiumCar premiumCar = (PremiumCar) v.getPurchase().getValue();
        final ExpiryInfo expiryInfo = (ExpiryInfo) v.getExpiry().getValue();
        final BillingSession billingSession = v.getSession();
        // Decode the stored token, then verify its checksum and its age
        if (premiumCar != null && expiryInfo != null) {
            int code = expiryInfo.getCode();
            String key = HashUtils.currentId();
            if (code % 10 == HashUtils.checkDigit(key)) {
                int seed = expiryInfo.getCode();
                String token = premiumCar.getEvsa();
                StringBuilder builder = new StringBuilder(token.length());
                for (int index = 0; index < token.length(); index++) {
                    char ch = token.charAt(index);
                    if (ch >= '\b' && ch <= '\ud7fb') {
                        int length = builder.length();
                        int step = 55284 / (length % 7 + 2);
                        if (step < 0) {
                            throw new IllegalStateException(step + "?");
                        }
                        int value = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
                        int offset = 8 - value;
                        if (offset > 0) {
                            value = 55291 - (offset - 1);
                        }
                        builder.append((char) value);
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
                if (count == 3) {
                    long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                    int timestamp = premiumCar.getPst();
                    if (Math.abs(minutes - ((timestamp % 65536 << 15) + (timestamp >> 16 << 2))) > 14400) {
                        BillingHelpersKt.deleteCurrentEntitlementAndRequery(billingSession);
                    }
                    else {
                        premium = true;
                    }
                }
            }
        }
        // hasSound is passed as true, so a title row always shows its unlock button, with or
        // without premium.
        this.updateUnlockButton(premium, true);
    }
    
    /**
     * Binds a LetterPronunciation. Its data fills the title, IPA, transcription and
     * transliteration views, and the audio player is wired or removed depending on whether a sound
     * name exists. It stores the same references as bindPhonetic plus currentItem, which the menu
     * later reads.
     */
    public final void bindItem(RequestListener requestListener, LetterPronunciation currentItem, PlayListener playListener, RasProvider rasProvider, BillingProvider billingProvider, Pronunciation.LabelText labelText, BottomPanel resourceSource) {
        Intrinsics.checkNotNullParameter(requestListener, "onRequestListener");
        Intrinsics.checkNotNullParameter(currentItem, "item");
        Intrinsics.checkNotNullParameter(playListener, "onPlayListener");
        Intrinsics.checkNotNullParameter(rasProvider, "ras");
        Intrinsics.checkNotNullParameter(billingProvider, "billingProvider");
        Intrinsics.checkNotNullParameter(resourceSource, "a");
        this.setBillingProvider(billingProvider);
        this.requestListener = requestListener;
        this.resourceSource = resourceSource;
        this.currentItem = currentItem;
        // language_id is passed to getDisplayTitle, which uses it only for localized features.
        final Resources resources = this.ipaTitleView.getResources();
        final String string = resources.getString(R.string.language_id);
        Intrinsics.checkNotNullExpressionValue(string, "r.getString(R.string.language_id)");
        final TextView ipaTitleView = this.ipaTitleView;
        Intrinsics.checkNotNullExpressionValue(resources, "r");
        ipaTitleView.setText(this.getDisplayTitle(currentItem, resources, string));
        this.showIpa(currentItem);
        // Transliterations are passed too, because transcriptions identical to them stay hidden.
        this.showTranscription(currentItem.getTransliterations(), currentItem.getTranscriptions());
        this.showTransliteration(currentItem.getTransliterations());
        final String soundName = currentItem.getFeature().getSoundName();
        // With a sound, setupPlayer routes root and title taps to audio. Without one, both
        // listeners are cleared so those taps do nothing.
        if (soundName != null) {
            this.setupPlayer(soundName, (short)1024, labelText, playListener, rasProvider, billingProvider);
        }
        else {
            this.hidePlayButton();
            this.phoneticRoot.setOnClickListener(null);
            this.ipaTitleView.setOnClickListener(null);
        }
        // Runs the same entitlement test again. Its result, together with whether a sound exists,
        // decides the unlock button.
        final BillingStatus v = billingProvider.getBillingStatus();
        final PremiumCar premiumCar = (PremiumCar) v.getPurchase().getValue();
        final ExpiryInfo expiryInfo = (ExpiryInfo) v.getExpiry().getValue();
        final BillingSession billingSession = v.getSession();
        boolean b = false;
        // Decode the stored token, then verify its checksum and its age
        if (premiumCar != null && expiryInfo != null) {
            int code = expiryInfo.getCode();
            String key = HashUtils.currentId();
            if (code % 10 == HashUtils.checkDigit(key)) {
                int seed = expiryInfo.getCode();
                String token = premiumCar.getEvsa();
                StringBuilder builder = new StringBuilder(token.length());
                for (int index = 0; index < token.length(); index++) {
                    char ch = token.charAt(index);
                    if (ch >= '\b' && ch <= '\ud7fb') {
                        int length = builder.length();
                        int step = 55284 / (length % 7 + 2);
                        if (step < 0) {
                            throw new IllegalStateException(step + "?");
                        }
                        int value = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
                        int offset = 8 - value;
                        if (offset > 0) {
                            value = 55291 - (offset - 1);
                        }
                        builder.append((char) value);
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
                if (count == 3) {
                    long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                    int timestamp = premiumCar.getPst();
                    if (Math.abs(minutes - ((timestamp % 65536 << 15) + (timestamp >> 16 << 2))) > 14400) {
                        BillingHelpersKt.deleteCurrentEntitlementAndRequery(billingSession);
                    }
                    else {
                        b = true;
                    }
                }
            }
        }
        // The unlock button appears if premium holds or a sound exists. An item with neither hides
        // it.
        this.updateUnlockButton(b, soundName != null);
        // Transliteration and transcription taps open the menu through onClick, including the
        // upgrade-dialog path when the test fails.
        this.transliterationView.setOnClickListener((View.OnClickListener)this);
        this.transcriptionView.setOnClickListener((View.OnClickListener)this);
    }
    
    /**
     * Shows the button when either flag is true and always attaches this as its listener, so a
     * visible button leads to onClick.
     */
    public final void updateUnlockButton(boolean premium, boolean hasSound) {
        ViewUtils.setVisible(this.unlockButton, premium || hasSound);
        this.unlockButton.setOnClickListener((View.OnClickListener)this);
    }
    
    @SuppressLint({ "SetTextI18n" })
    public final void showIpa(final LetterPronunciation pronunciation) {
        // '/' + String concatenates as text, so a feature id of a shows as /a/.
        this.ipaView.setText((CharSequence)('/' + pronunciation.getFeature().getId() + '/'));
        // Unlike bindPhonetic, this uses absolute padding with no end padding, only bottom
        // padding.
        this.ipaView.setPadding(0, 0, 0, this.bottomPadding);
        this.ipaView.setTextAppearance(this.ipaView.getContext(), R.style.Widget_Text_IPAText);
        if (Build.VERSION.SDK_INT >= 17) {
            this.ipaView.setTextAlignment(4);
        }
    }
    
    public final void showTranscription(final String[] transliterations, final String[] transcriptions) {
        // Transcriptions show only when the array is non-empty and not element-for-element equal
        // to the transliterations. For example, [sha] against [sha] hides the view, while [sha]
        // against [sa] shows sha. A limit of -1 joins every entry, so the "..." marker is never
        // added.
        if (transcriptions.length != 0 && !Arrays.equals(transliterations, transcriptions)) {
            this.transcriptionView.setText((CharSequence)ArraysKt.joinToString(transcriptions, ", ", "", "", -1, "...", null));
            this.transcriptionView.setVisibility(0);
        }
        else {
            // Clearing the text as well as hiding the view leaves nothing stale. showMenu reads
            // this visibility to decide the transcription entry.
            this.transcriptionView.setText((CharSequence)"");
            this.transcriptionView.setVisibility(8);
        }
    }
    
    public final void showTransliteration(final String[] array) {
        // Only an empty array hides the view. Any non-empty array, even one of empty strings,
        // shows the joined text.
        if (array.length == 0) {
            this.transliterationView.setText((CharSequence)"");
            this.transliterationView.setVisibility(8);
        }
        else {
            this.transliterationView.setText((CharSequence)ArraysKt.joinToString(array, ", ", "", "", -1, "...", null));
            this.transliterationView.setVisibility(0);
        }
    }
    
    /**
     * Returns PhoneticFormatter's text for a LocalizedFeature when that text is non-null, and
     * otherwise the feature's label. resolveDisplayText also falls back if the result is null.
     */
    public final CharSequence getDisplayTitle(final LetterPronunciation pronunciation, final Resources resources, final String languageId) {
        final Feature feature = pronunciation.getFeature();
        if (feature instanceof LocalizedFeature) {
            final BottomPanel resourceSource = this.resourceSource;
            // Preferences come from resourceSource. Before any bind or after release, null is
            // passed.
            final CharSequence format = PhoneticFormatter.format((LocalizedFeature)feature, languageId, resources, resourceSource != null ? resourceSource.getSharedPrefs() : null);
            if (format != null) {
                return format;
            }
        }
        return pronunciation.getFeature().getLabel();
    }
    
    /**
     * Handles taps on every view wired to this. With a provider but no entitlement it opens the
     * upgrade dialog and stops. With entitlement, or with no provider at all, it opens the menu.
     */
    @Override
    public void onClick(final View view) {
        final BillingProvider v = this.getBillingProvider();
        if (v != null) {
            final BillingStatus status = v.getBillingStatus();
            final PremiumCar premiumCar = (PremiumCar) status.getPurchase().getValue();
            final ExpiryInfo expiryInfo = (ExpiryInfo) status.getExpiry().getValue();
            final BillingSession billingSession = status.getSession();
            boolean b = false;
            // Decode the stored token, then verify its checksum and its age
            if (premiumCar != null && expiryInfo != null) {
                // This is the same test as in showMenu, so one successful tap runs it twice, once
                // here and once while the menu is built.
                int code = expiryInfo.getCode();
                String key = HashUtils.currentId();
                if (code % 10 == HashUtils.checkDigit(key)) {
                    int seed = expiryInfo.getCode();
                    String token = premiumCar.getEvsa();
                    StringBuilder builder = new StringBuilder(token.length());
                    for (int index = 0; index < token.length(); index++) {
                        char ch = token.charAt(index);
                        if (ch >= '\b' && ch <= '\ud7fb') {
                            int length = builder.length();
                            int step = 55284 / (length % 7 + 2);
                            if (step < 0) {
                                throw new IllegalStateException(step + "?");
                            }
                            int value = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
                            int offset = 8 - value;
                            if (offset > 0) {
                                value = 55291 - (offset - 1);
                            }
                            builder.append((char) value);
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
                    if (count == 3) {
                        long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                        int timestamp = premiumCar.getPst();
                        if (Math.abs(minutes - ((timestamp % 65536 << 15) + (timestamp >> 16 << 2))) > 14400) {
                            BillingHelpersKt.deleteCurrentEntitlementAndRequery(billingSession);
                        }
                        else {
                            b = true;
                        }
                    }
                }
            }
            // A failed test ends the tap at the upgrade dialog, and the menu is never built.
            if (!b) {
                v.showUpgradeDialog();
                return;
            }
        }
        // v may be null here, and showMenu treats that as no entitlement.
        this.showMenu(v);
    }
    
    /**
     * Each case reruns the entitlement test, since it may have lapsed after the menu opened. A
     * null provider consumes the click with no action, and a failed test opens the upgrade dialog
     * instead. A passing case sends one piece of text to requestListener and skips sending when
     * the listener is null.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "var1");
        final int itemId = menuItem.getItemId();
        switch (itemId) {
            // Sends the bound item's transliterations joined with ", ", or the IPA view's text
            // when no item is bound.
            case 2131427409: {
                final BillingProvider v = this.getBillingProvider();
                if (v == null) {
                    return true;
                }
                final BillingStatus status = v.getBillingStatus();
                final PremiumCar premiumCar = (PremiumCar) status.getPurchase().getValue();
                final ExpiryInfo expiryInfo = (ExpiryInfo) status.getExpiry().getValue();
                final BillingSession billingSession = status.getSession();
                boolean b = false;
                // Decode the stored token, then verify its checksum and its age
                if (premiumCar != null && expiryInfo != null) {
                    int code = expiryInfo.getCode();
                    String key = HashUtils.currentId();
                    if (code % 10 == HashUtils.checkDigit(key)) {
                        int seed = expiryInfo.getCode();
                        String token = premiumCar.getEvsa();
                        StringBuilder builder = new StringBuilder(token.length());
                        for (int index = 0; index < token.length(); index++) {
                            char ch = token.charAt(index);
                            if (ch >= '\b' && ch <= '\ud7fb') {
                                int length = builder.length();
                                int step = 55284 / (length % 7 + 2);
                                if (step < 0) {
                                    throw new IllegalStateException(step + "?");
                                }
                                int value = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
                                int offset = 8 - value;
                                if (offset > 0) {
                                    value = 55291 - (offset - 1);
                                }
                                builder.append((char) value);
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
                        if (count == 3) {
                            long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                            int timestamp = premiumCar.getPst();
                            if (Math.abs(minutes - ((timestamp % 65536 << 15) + (timestamp >> 16 << 2))) > 14400) {
                                BillingHelpersKt.deleteCurrentEntitlementAndRequery(billingSession);
                            }
                            else {
                                b = true;
                            }
                        }
                    }
                }
                if (!b) {
                    v.showUpgradeDialog();
                    break;
                }
                final LetterPronunciation currentItem = this.currentItem;
                final RequestListener requestListener = this.requestListener;
                if (requestListener != null) {
                    CharSequence text;
                    String[] transliterations;
                    // No bound item, a null transliteration array or a null joined result all fall
                    // back to the IPA view, which after bindPhonetic holds the raw IPA string.
                    if (currentItem == null || (transliterations = currentItem.getTransliterations()) == null
                            || (text = ArraysKt.joinToString(transliterations, ", ", "", "", -1, "...", null)) == null) {
                        text = this.ipaView.getText();
                    }
                    requestListener.onTextRequested(text);
                }
                break;
            }
            // Sends resolveDisplayText: the item's display title, or the IPA view text when no
            // item is bound or it has no title.
            case 2131427427: {
                final BillingProvider v = this.getBillingProvider();
                if (v == null) {
                    return true;
                }
                final BillingStatus status = v.getBillingStatus();
                final PremiumCar premiumCar = (PremiumCar) status.getPurchase().getValue();
                final ExpiryInfo expiryInfo = (ExpiryInfo) status.getExpiry().getValue();
                final BillingSession billingSession = status.getSession();
                boolean b = false;
                // Decode the stored token, then verify its checksum and its age
                if (premiumCar != null && expiryInfo != null) {
                    int code = expiryInfo.getCode();
                    String key = HashUtils.currentId();
                    if (code % 10 == HashUtils.checkDigit(key)) {
                        int seed = expiryInfo.getCode();
                        String token = premiumCar.getEvsa();
                        StringBuilder builder = new StringBuilder(token.length());
                        for (int index = 0; index < token.length(); index++) {
                            char ch = token.charAt(index);
                            if (ch >= '\b' && ch <= '\ud7fb') {
                                int length = builder.length();
                                int step = 55284 / (length % 7 + 2);
                                if (step < 0) {
                                    throw new IllegalStateException(step + "?");
                                }
                                int value = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
                                int offset = 8 - value;
                                if (offset > 0) {
                                    value = 55291 - (offset - 1);
                                }
                                builder.append((char) value);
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
                        if (count == 3) {
                            long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                            int timestamp = premiumCar.getPst();
                            if (Math.abs(minutes - ((timestamp % 65536 << 15) + (timestamp >> 16 << 2))) > 14400) {
                                BillingHelpersKt.deleteCurrentEntitlementAndRequery(billingSession);
                            }
                            else {
                                b = true;
                            }
                        }
                    }
                }
                if (!b) {
                    v.showUpgradeDialog();
                    break;
                }
                final LetterPronunciation currentItem = this.currentItem;
                final View itemView = super.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                final Resources resources = itemView.getResources();
                final String s = resources.getString(R.string.language_id);
                Intrinsics.checkNotNullExpressionValue(s, "r.getString(R.string.language_id)");
                final RequestListener requestListener = this.requestListener;
                if (requestListener != null) {
                    Intrinsics.checkNotNullExpressionValue(resources, "r");
                    requestListener.onTextRequested(this.resolveDisplayText(resources, currentItem, s));
                }
                break;
            }
            // Sends the bound feature's id without slashes. With no item bound, nothing is sent,
            // although the click is still consumed.
            case 2131427428: {
                final BillingProvider v = this.getBillingProvider();
                if (v == null) {
                    return true;
                }
                final BillingStatus status = v.getBillingStatus();
                final PremiumCar premiumCar = (PremiumCar) status.getPurchase().getValue();
                final ExpiryInfo expiryInfo = (ExpiryInfo) status.getExpiry().getValue();
                final BillingSession billingSession = status.getSession();
                boolean b = false;
                // Decode the stored token, then verify its checksum and its age
                if (premiumCar != null && expiryInfo != null) {
                    int code = expiryInfo.getCode();
                    String key = HashUtils.currentId();
                    if (code % 10 == HashUtils.checkDigit(key)) {
                        int seed = expiryInfo.getCode();
                        String token = premiumCar.getEvsa();
                        StringBuilder builder = new StringBuilder(token.length());
                        for (int index = 0; index < token.length(); index++) {
                            char ch = token.charAt(index);
                            if (ch >= '\b' && ch <= '\ud7fb') {
                                int length = builder.length();
                                int step = 55284 / (length % 7 + 2);
                                if (step < 0) {
                                    throw new IllegalStateException(step + "?");
                                }
                                int value = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
                                int offset = 8 - value;
                                if (offset > 0) {
                                    value = 55291 - (offset - 1);
                                }
                                builder.append((char) value);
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
                        if (count == 3) {
                            long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                            int timestamp = premiumCar.getPst();
                            if (Math.abs(minutes - ((timestamp % 65536 << 15) + (timestamp >> 16 << 2))) > 14400) {
                                BillingHelpersKt.deleteCurrentEntitlementAndRequery(billingSession);
                            }
                            else {
                                b = true;
                            }
                        }
                    }
                }
                if (!b) {
                    v.showUpgradeDialog();
                    break;
                }
                final LetterPronunciation currentItem = this.currentItem;
                if (currentItem != null) {
                    final RequestListener requestListener = this.requestListener;
                    if (requestListener != null) {
                        requestListener.onTextRequested(currentItem.getFeature().getId());
                    }
                }
                break;
            }
            // Behaves exactly like the resolveDisplayText case above. This id is also one of the
            // two entries hidden without entitlement.
            case 2131427434: {
                final BillingProvider v = this.getBillingProvider();
                if (v == null) {
                    return true;
                }
                final BillingStatus status = v.getBillingStatus();
                final PremiumCar premiumCar = (PremiumCar) status.getPurchase().getValue();
                final ExpiryInfo expiryInfo = (ExpiryInfo) status.getExpiry().getValue();
                final BillingSession billingSession = status.getSession();
                boolean b = false;
                // Decode the stored token, then verify its checksum and its age
                if (premiumCar != null && expiryInfo != null) {
                    int code = expiryInfo.getCode();
                    String key = HashUtils.currentId();
                    if (code % 10 == HashUtils.checkDigit(key)) {
                        int seed = expiryInfo.getCode();
                        String token = premiumCar.getEvsa();
                        StringBuilder builder = new StringBuilder(token.length());
                        for (int index = 0; index < token.length(); index++) {
                            char ch = token.charAt(index);
                            if (ch >= '\b' && ch <= '\ud7fb') {
                                int length = builder.length();
                                int step = 55284 / (length % 7 + 2);
                                if (step < 0) {
                                    throw new IllegalStateException(step + "?");
                                }
                                int value = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
                                int offset = 8 - value;
                                if (offset > 0) {
                                    value = 55291 - (offset - 1);
                                }
                                builder.append((char) value);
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
                        if (count == 3) {
                            long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                            int timestamp = premiumCar.getPst();
                            if (Math.abs(minutes - ((timestamp % 65536 << 15) + (timestamp >> 16 << 2))) > 14400) {
                                BillingHelpersKt.deleteCurrentEntitlementAndRequery(billingSession);
                            }
                            else {
                                b = true;
                            }
                        }
                    }
                }
                if (!b) {
                    v.showUpgradeDialog();
                    break;
                }
                final LetterPronunciation currentItem = this.currentItem;
                final View itemView = super.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                final Resources resources = itemView.getResources();
                final String s = resources.getString(R.string.language_id);
                Intrinsics.checkNotNullExpressionValue(s, "r.getString(R.string.language_id)");
                final RequestListener requestListener = this.requestListener;
                if (requestListener != null) {
                    Intrinsics.checkNotNullExpressionValue(resources, "r");
                    requestListener.onTextRequested(this.resolveDisplayText(resources, currentItem, s));
                }
                break;
            }
            // Sends the item's transcriptions joined with ", ". showMenu shows this entry only
            // while the transcription view is visible.
            case 2131427435: {
                final BillingProvider v = this.getBillingProvider();
                if (v == null) {
                    return true;
                }
                final BillingStatus status = v.getBillingStatus();
                final PremiumCar premiumCar = (PremiumCar) status.getPurchase().getValue();
                final ExpiryInfo expiryInfo = (ExpiryInfo) status.getExpiry().getValue();
                final BillingSession billingSession = status.getSession();
                boolean b = false;
                // Decode the stored token, then verify its checksum and its age
                if (premiumCar != null && expiryInfo != null) {
                    int code = expiryInfo.getCode();
                    String key = HashUtils.currentId();
                    if (code % 10 == HashUtils.checkDigit(key)) {
                        int seed = expiryInfo.getCode();
                        String token = premiumCar.getEvsa();
                        StringBuilder builder = new StringBuilder(token.length());
                        for (int index = 0; index < token.length(); index++) {
                            char ch = token.charAt(index);
                            if (ch >= '\b' && ch <= '\ud7fb') {
                                int length = builder.length();
                                int step = 55284 / (length % 7 + 2);
                                if (step < 0) {
                                    throw new IllegalStateException(step + "?");
                                }
                                int value = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
                                int offset = 8 - value;
                                if (offset > 0) {
                                    value = 55291 - (offset - 1);
                                }
                                builder.append((char) value);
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
                        if (count == 3) {
                            long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                            int timestamp = premiumCar.getPst();
                            if (Math.abs(minutes - ((timestamp % 65536 << 15) + (timestamp >> 16 << 2))) > 14400) {
                                BillingHelpersKt.deleteCurrentEntitlementAndRequery(billingSession);
                            }
                            else {
                                b = true;
                            }
                        }
                    }
                }
                if (!b) {
                    v.showUpgradeDialog();
                    break;
                }
                final LetterPronunciation currentItem = this.currentItem;
                if (currentItem != null) {
                    final RequestListener requestListener = this.requestListener;
                    if (requestListener != null) {
                        requestListener.onTextRequested(ArraysKt.joinToString(currentItem.getTranscriptions(), ", ", "", "", -1, "...", null));
                    }
                }
                break;
            }
            // Sends the joined transliterations like the first case, but has no fallback when no
            // item is bound.
            case 2131427437: {
                final BillingProvider v = this.getBillingProvider();
                if (v == null) {
                    return true;
                }
                final BillingStatus status = v.getBillingStatus();
                final PremiumCar premiumCar = (PremiumCar) status.getPurchase().getValue();
                final ExpiryInfo expiryInfo = (ExpiryInfo) status.getExpiry().getValue();
                final BillingSession billingSession = status.getSession();
                boolean b = false;
                // Decode the stored token, then verify its checksum and its age
                if (premiumCar != null && expiryInfo != null) {
                    int code = expiryInfo.getCode();
                    String key = HashUtils.currentId();
                    if (code % 10 == HashUtils.checkDigit(key)) {
                        int seed = expiryInfo.getCode();
                        String token = premiumCar.getEvsa();
                        StringBuilder builder = new StringBuilder(token.length());
                        for (int index = 0; index < token.length(); index++) {
                            char ch = token.charAt(index);
                            if (ch >= '\b' && ch <= '\ud7fb') {
                                int length = builder.length();
                                int step = 55284 / (length % 7 + 2);
                                if (step < 0) {
                                    throw new IllegalStateException(step + "?");
                                }
                                int value = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
                                int offset = 8 - value;
                                if (offset > 0) {
                                    value = 55291 - (offset - 1);
                                }
                                builder.append((char) value);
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
                        if (count == 3) {
                            long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                            int timestamp = premiumCar.getPst();
                            if (Math.abs(minutes - ((timestamp % 65536 << 15) + (timestamp >> 16 << 2))) > 14400) {
                                BillingHelpersKt.deleteCurrentEntitlementAndRequery(billingSession);
                            }
                            else {
                                b = true;
                            }
                        }
                    }
                }
                if (!b) {
                    v.showUpgradeDialog();
                    break;
                }
                final LetterPronunciation currentItem = this.currentItem;
                if (currentItem != null) {
                    final RequestListener requestListener = this.requestListener;
                    if (requestListener != null) {
                        requestListener.onTextRequested(ArraysKt.joinToString(currentItem.getTransliterations(), ", ", "", "", -1, "...", null));
                    }
                }
                break;
            }
            // Any id not listed here throws, so every entry added to either menu needs its own
            // case.
            default:
                throw new IllegalStateException("Had no way to handle item id " + menuItem.getItemId());
        }
        // Returning true marks the click as consumed, including when the upgrade dialog was shown
        // instead.
        return true;
    }
}
