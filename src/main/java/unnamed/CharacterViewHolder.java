/*
 * Binds one character entry in a list. bind stores the action listener and the formatted text,
 * shows the native name and content, and then calls updateOverflowButton to decide what the
 * overflow button does. That method reads the billing status twice: once to choose the icon and
 * once to choose the click handler. When unlocked, the button opens a popup menu whose items send
 * the stored text to the action listener; otherwise taps go to an UnlockClickListener. release
 * clears the text and listener, after which menu items do nothing.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

import net.lorbetix.write.R;

public final class CharacterViewHolder extends CharacterViewBase implements PopupMenu.OnMenuItemClickListener, View.OnClickListener {

    public final TextView nativeNameView;
    public final TextView contentView;
    public final ImageButton overflowButton;
    public final View rootView;
    /**
     * Holds the text used by the copy, search and share menu actions. bind sets it and release
     * clears it, so menu taps after release are ignored.
     */
    public CharSequence pendingText;
    public RequestListener actionListener;
    /**
     * Created on the first updateOverflowButton call and reused after that, so it keeps the
     * BillingProvider from that first call even if later calls pass a different one.
     */
    public View.OnClickListener clickListener;

    public CharacterViewHolder(View parent) {
        super(parent);
        Intrinsics.checkNotNullParameter(parent, "parent");

        rootView = parent;

        View buttonView = parent.findViewById(R.id.unlock_or_overflow_nname);
        Intrinsics.checkNotNullExpressionValue(buttonView, "parent.findViewById(R.id.unlock_or_overflow_nname)");
        this.overflowButton = (ImageButton) buttonView;

        View nativeNameView = parent.findViewById(2131427820);
        Intrinsics.checkNotNullExpressionValue(nativeNameView, "parent.findViewById(R.id\u2026el_character_native_name)");
        this.nativeNameView = (TextView) nativeNameView;

        View contentView = parent.findViewById(R.id.character_detail_content);
        Intrinsics.checkNotNullExpressionValue(contentView, "parent.findViewById(R.id.character_detail_content)");
        this.contentView = (TextView) contentView;
    }

    public final void bind(
        RequestListener pressButtonListener,
        BillingProvider b,
        CharacterData data,
        SpannableStringBuilder ssb
    ) {
        Intrinsics.checkNotNullParameter(pressButtonListener, "pressButtonListener");
        Intrinsics.checkNotNullParameter(b, "b");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(ssb, "ssb");

        // The listener and text are stored before the views and button are updated. A menu opened
        // as soon as the button becomes active therefore already sees this item's text.
        this.actionListener = pressButtonListener;
        this.pendingText = ssb;

        this.nativeNameView.setText(data.getNativeName());
        this.contentView.setText(ssb);

        updateOverflowButton(b);
    }

    @Override
    public void release() {
        // Clearing both references makes later menu taps fail the null checks in onMenuItemClick.
        pendingText = null;
        actionListener = null;
    }

    public final void updateOverflowButton(BillingProvider provider) {
        if (clickListener == null) {
            clickListener = new UnlockClickListener(provider);
        }

        overflowButton.setVisibility(View.VISIBLE);

        // Verifies the stored license token against its key and issue time
        BillingStatus iconHolder = provider.getBillingStatus();
        // The check can pass only when both the purchase and expiry values are present and the
        // last digit of the key code equals the check digit of the current id. Otherwise the icon
        // stays locked.
        PremiumCar iconLicense = (PremiumCar) iconHolder.getPurchase().getValue();
        ExpiryInfo iconKey = (ExpiryInfo) iconHolder.getExpiry().getValue();
        BillingSession iconStore = iconHolder.getSession();
        boolean iconUnlocked = false;
        if (iconLicense != null && iconKey != null
            && iconKey.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
            int code = iconKey.getCode();
            String token = iconLicense.getEvsa();
            StringBuilder builder = new StringBuilder(token.length());
            for (int index = 0; index < token.length(); index++) {
                char ch = token.charAt(index);
                if ((ch < '\0' || '\b' <= ch) && '\b' <= ch && '\ud7fb' >= ch) {
                    int length = builder.length();
                    int step = 55284 / (length % 7 + 2);
                    if (step < 0) {
                        throw new IllegalStateException(step + "?");
                    }
                    int decoded = ch - (length % 3 == 0 ? code - length + step : code / (length + 1) + length + step) % 55284;
                    int below = 8 - decoded;
                    // A result below 8 is moved to the upper end of the range instead of being
                    // appended as is.
                    if (below > 0) {
                        below--;
                        decoded = 55291 - below;
                    }
                    builder.append((char) decoded);
                }
            }
            CharSequence sequence = builder.toString();
            Intrinsics.checkNotNullExpressionValue(sequence, "StringBuilder(length).al\u2026       }\n    }.toString()");
            int count = 0;
            for (int index = 0; index < sequence.length(); index++) {
                char ch = sequence.charAt(index);
                if ('r' <= ch && ch <= 'z') {
                    count++;
                }
            }
            // The token counts as valid only when exactly three built characters fall in 'r'..'z'.
            // Any other count leaves the result locked and does not touch the session.
            if (count == 3) {
                long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                int issuedAt = iconLicense.getPst();
                // If the elapsed minutes differ from the value derived from getPst() by more than
                // 14400, deleteCurrentEntitlementAndRequery is called on the session and the
                // result stays locked. Within that range the result is unlocked.
                if (Math.abs(minutes - ((issuedAt % 65536 << 15) + (issuedAt >> 16 << 2))) > 14400) {
                    BillingHelpersKt.deleteCurrentEntitlementAndRequery(iconStore);
                } else {
                    iconUnlocked = true;
                }
            }
        }
        // The icon depends only on this first pass. The click handler below comes from a second,
        // independent pass.
        overflowButton.setImageResource(
            ViewStyles.overflowIcon(iconUnlocked)
        );

        // Repeats the whole check on a fresh getBillingStatus() read. Since each pass can call
        // deleteCurrentEntitlementAndRequery, a failing token can trigger that call twice in one
        // update.
        BillingStatus clickHolder = provider.getBillingStatus();
        PremiumCar clickLicense = (PremiumCar) clickHolder.getPurchase().getValue();
        ExpiryInfo clickKey = (ExpiryInfo) clickHolder.getExpiry().getValue();
        BillingSession clickStore = clickHolder.getSession();
        boolean clickUnlocked = false;
        if (clickLicense != null && clickKey != null
            && clickKey.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
            int code = clickKey.getCode();
            String token = clickLicense.getEvsa();
            StringBuilder builder = new StringBuilder(token.length());
            for (int index = 0; index < token.length(); index++) {
                char ch = token.charAt(index);
                if ((ch < '\0' || '\b' <= ch) && '\b' <= ch && '\ud7fb' >= ch) {
                    int length = builder.length();
                    int step = 55284 / (length % 7 + 2);
                    if (step < 0) {
                        throw new IllegalStateException(step + "?");
                    }
                    int decoded = ch - (length % 3 == 0 ? code - length + step : code / (length + 1) + length + step) % 55284;
                    int below = 8 - decoded;
                    if (below > 0) {
                        below--;
                        decoded = 55291 - below;
                    }
                    builder.append((char) decoded);
                }
            }
            CharSequence sequence = builder.toString();
            Intrinsics.checkNotNullExpressionValue(sequence, "StringBuilder(length).al\u2026       }\n    }.toString()");
            int count = 0;
            for (int index = 0; index < sequence.length(); index++) {
                char ch = sequence.charAt(index);
                if ('r' <= ch && ch <= 'z') {
                    count++;
                }
            }
            if (count == 3) {
                long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                int issuedAt = clickLicense.getPst();
                if (Math.abs(minutes - ((issuedAt % 65536 << 15) + (issuedAt >> 16 << 2))) > 14400) {
                    BillingHelpersKt.deleteCurrentEntitlementAndRequery(clickStore);
                } else {
                    clickUnlocked = true;
                }
            }
        }
        // If this pass unlocked, the holder becomes the listener and taps open the popup menu.
        // Otherwise the lazily built UnlockClickListener handles them.
        overflowButton.setOnClickListener(
            clickUnlocked ? this : clickListener
        );
    }

    @Override
    public void onClick(View v) {
        // Every tap builds a new PopupMenu anchored to the overflow button, forces its icons to
        // show, and routes item clicks back to this holder.
        PopupMenu popup = new PopupMenu(overflowButton.getContext(), overflowButton);
        popup.inflate(R.menu.more_chara);
        PopupIcons.forceShowIcons(popup);
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each known item id forwards pendingText to the matching copy, search or share call, but
        // only while both the text and the listener are set. Null items and unknown ids are
        // ignored, and true is returned in every case.
        if (item != null) {
            switch (item.getItemId()) {
                case 2131427409:
                    if (pendingText != null && actionListener != null) {
                        actionListener.copyText(pendingText);
                    }
                    break;

                case 2131427424:
                    if (pendingText != null && actionListener != null) {
                        actionListener.searchText(pendingText);
                    }
                    break;

                case 2131427427:
                    if (pendingText != null && actionListener != null) {
                        actionListener.shareText(pendingText);
                    }
                    break;
            }
        }
        return true;
    }
}
