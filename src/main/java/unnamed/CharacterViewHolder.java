package unnamed;

import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public final class CharacterViewHolder extends CharacterViewBase implements MenuPopup.OnMenuItemClickListener, View.OnClickListener {

    public final TextView nativeNameView;
    public final TextView contentView;
    public final ImageButton overflowButton;
    public final View rootView;
    public CharSequence pendingText;
    public TextActionListener actionListener;
    public View.OnClickListener clickListener;

    public CharacterViewHolder(View parent) {
        super(parent);
        Checks.checkParameterNotNull(parent, "parent");

        rootView = parent;

        View buttonView = parent.findViewById(R.id.unlock_or_overflow_nname);
        Checks.checkValueNotNull(buttonView, "parent.findViewById(R.id.unlock_or_overflow_nname)");
        this.overflowButton = (ImageButton) buttonView;

        View nativeNameView = parent.findViewById(2131427820);
        Checks.checkValueNotNull(nativeNameView, "parent.findViewById(R.id\u2026el_character_native_name)");
        this.nativeNameView = (TextView) nativeNameView;

        View contentView = parent.findViewById(R.id.character_detail_content);
        Checks.checkValueNotNull(contentView, "parent.findViewById(R.id.character_detail_content)");
        this.contentView = (TextView) contentView;
    }

    public final void bind(
        TextActionListener pressButtonListener,
        BillingProvider b,
        CharacterData data,
        SpannableStringBuilder ssb
    ) {
        Checks.checkParameterNotNull(pressButtonListener, "pressButtonListener");
        Checks.checkParameterNotNull(b, "b");
        Checks.checkParameterNotNull(data, "data");
        Checks.checkParameterNotNull(ssb, "ssb");

        this.actionListener = pressButtonListener;
        this.pendingText = ssb;

        this.nativeNameView.setText(data.getNativeName());
        this.contentView.setText(ssb);

        updateOverflowButton(b);
    }

    @Override
    public void release() {
        pendingText = null;
        actionListener = null;
    }

    public final void updateOverflowButton(BillingProvider provider) {
        if (clickListener == null) {
            clickListener = new UnlockClickListener(provider);
        }

        overflowButton.setVisibility(View.VISIBLE);

        // Verifies the stored license token against its key and issue time
        LicenseHolder iconHolder = provider.getLicenseHolder();
        License iconLicense = (License) iconHolder.getLicense().getValue();
        LicenseKey iconKey = (LicenseKey) iconHolder.getLicenseKey().getValue();
        LicenseStore iconStore = iconHolder.getLicenseStore();
        boolean iconUnlocked = false;
        if (iconLicense != null && iconKey != null
            && iconKey.getCode() % 10 == Signatures.checkDigit(Signatures.current())) {
            int code = iconKey.getCode();
            String token = iconLicense.getToken();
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
            Checks.checkValueNotNull(sequence, "StringBuilder(length).al\u2026       }\n    }.toString()");
            int count = 0;
            for (int index = 0; index < sequence.length(); index++) {
                char ch = sequence.charAt(index);
                if ('r' <= ch && ch <= 'z') {
                    count++;
                }
            }
            if (count == 3) {
                long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                int issuedAt = iconLicense.getIssuedAt();
                if (Math.abs(minutes - ((issuedAt % 65536 << 15) + (issuedAt >> 16 << 2))) > 14400) {
                    Licenses.revoke(iconStore);
                } else {
                    iconUnlocked = true;
                }
            }
        }
        overflowButton.setImageResource(
            ViewStyles.overflowIcon(iconUnlocked)
        );

        LicenseHolder clickHolder = provider.getLicenseHolder();
        License clickLicense = (License) clickHolder.getLicense().getValue();
        LicenseKey clickKey = (LicenseKey) clickHolder.getLicenseKey().getValue();
        LicenseStore clickStore = clickHolder.getLicenseStore();
        boolean clickUnlocked = false;
        if (clickLicense != null && clickKey != null
            && clickKey.getCode() % 10 == Signatures.checkDigit(Signatures.current())) {
            int code = clickKey.getCode();
            String token = clickLicense.getToken();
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
            Checks.checkValueNotNull(sequence, "StringBuilder(length).al\u2026       }\n    }.toString()");
            int count = 0;
            for (int index = 0; index < sequence.length(); index++) {
                char ch = sequence.charAt(index);
                if ('r' <= ch && ch <= 'z') {
                    count++;
                }
            }
            if (count == 3) {
                long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                int issuedAt = clickLicense.getIssuedAt();
                if (Math.abs(minutes - ((issuedAt % 65536 << 15) + (issuedAt >> 16 << 2))) > 14400) {
                    Licenses.revoke(clickStore);
                } else {
                    clickUnlocked = true;
                }
            }
        }
        overflowButton.setOnClickListener(
            clickUnlocked ? this : clickListener
        );
    }

    @Override
    public void onClick(View v) {
        MenuPopup popup = new MenuPopup(overflowButton.getContext(), overflowButton);
        popup.inflate(R.menu.more_chara);
        PopupIcons.forceShowIcons(popup);
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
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
