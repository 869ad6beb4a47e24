/*
 * Shows one transliteration output card in a list. bindOptions fills the text, title, colors, link
 * handling and card style, and wires two gesture detectors. The tap detector on the text reacts to
 * onTapsDetected by showing an indefinite snackbar, and to a double tap by scaling the text
 * through the view model. The touch detector is handed to setTitle. The more button builds a popup
 * menu whose premium items are hidden unless the view model passes the license check. With no view
 * model, taps, alignment and size refreshes do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import net.lorbetix.util.view.MyCardView;
import net.lorbetix.write.R;

@SuppressLint("ClickableViewAccessibility")
public final class OutputCardHolder extends AbstractTranscriptionViewHolder implements View.OnClickListener, TextScalable {
    /**
     * Background taps are forwarded to onOutputTapped on the view model, and skipped when no view
     * model is attached.
     */
    public final View.OnClickListener outputClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            WriteViewModel vm = getViewModel();
            if (vm != null) {
                WriteViewModel.onOutputTapped(vm, false, 1, null);
            }
        }
    };
    public final MyCardView cardView;
    public final View backgroundView;
    public final TextView transliterationText;
    public final Button actionButton;
    public final ImageButton moreButton;
    /**
     * The layout's top margin, negated and read once at construction. updateMoreButtonMargin adds
     * a share of the text size to it.
     */
    public final int moreTopMarginOffset;
    /**
     * The text size in pixels at construction. setTextScale multiplies this fixed base rather than
     * the current size, so repeated calls do not compound.
     */
    public final float defaultTextSize;

    public final GestureDetector tapDetector;
    public final GestureDetector touchDetector;
    public final View.OnTouchListener touchListener;

    public OutputCardHolder(View parent) {
        super(parent);
        Intrinsics.checkNotNullParameter(parent, "parent");

        cardView = parent.findViewById(R.id.cv_output);
        Intrinsics.checkNotNullExpressionValue(cardView, "parent.findViewById(R.id.cv_output)");
        backgroundView = parent.findViewById(2131427538);
        backgroundView.setOnClickListener(outputClickListener);

        View viewById = parent.findViewById(R.id.tv_transliteration_output);
        Intrinsics.checkNotNullExpressionValue(viewById, "parent.findViewById(R.id\u2026v_transliteration_output)");
        transliterationText = (TextView) viewById;
        // This runs after transliterationText is assigned, because getItemView returns that field.
        defaultTextSize = getItemView().getTextSize();

        ImageButton imageButton = (ImageButton) parent.findViewById(R.id.btn_more);
        imageButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public final void onClick(
                    View v
                ) {
                    Intrinsics.checkNotNullExpressionValue(v, "v");
                    Context context = v.getContext();
                    if (context != null) {
                        // The menu is shown only when the button has a context. Its item clicks go
                        // to the listener from getOnMore().
                        showOverflowMenu(OutputCardHolder.this, context, v, getOnMore());
                    }

                }

            }
        );
        moreButton = imageButton;

        Intrinsics.checkNotNullExpressionValue(moreButton, "btnMore");
        ViewGroup.LayoutParams layoutParams = moreButton.getLayoutParams();
        // Layout params of any other type are treated as absent, which makes the offset 0.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams))
            layoutParams = null;

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        moreTopMarginOffset =
            marginLayoutParams != null ?
                -marginLayoutParams.topMargin
            : 0;

        actionButton = (
            Button) parent.findViewById(R.id.btn_expl
        );

        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(backgroundView, "cardBg");

        TapGestureListener listener = new TapGestureListener(3, backgroundView) {

            @Override
            public void onTapsDetected(MotionEvent e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // The snackbar stays until its OK action, which does nothing, is pressed. The
                // action text uses the primary light color from the current theme.
                Snackbar snackbar = Snackbar.make(parent, 2131953907, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(android.R.string.ok, NoOpClickListener.INSTANCE);
                Resources resources = parent.getResources();
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                snackbar.setActionTextColor(ResourcesCompat.getColor(resources, R.color.colorPrimaryLight, context.getTheme()));
                snackbar.show();
            }


            @Override
            public boolean onDoubleTap(MotionEvent e) {

                Intrinsics.checkNotNullParameter(e, "e");
                super.onDoubleTap(e);

                // The size is changed in the view model first, and refreshTextSize then reads it
                // back in sp and moves the more button. Returning true marks the double tap as
                // handled.
                WriteViewModel vm = getViewModel();
                if (vm != null) {
                    vm.scaleTextSize(1.25F);
                }

                refreshTextSize();
                return true;
            }

        };

        this.tapDetector
            = new GestureDetector(context, listener);

        context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(backgroundView, "cardBg");
        this.touchDetector
            = new GestureDetector(context, new PressGestureListener(backgroundView));
        this.touchListener = new View.OnTouchListener() {
            @Override
            public final boolean onTouch(
                View v,
                MotionEvent event
            ) {
                // Reads the detector through the static accessor. This listener is passed to
                // setTitle in both bindData and bindOptions.
                return OutputCardHolder.getTouchDetector(OutputCardHolder.this).onTouchEvent(event);
            }
        };

    }

    public static final GestureDetector getTapDetector(OutputCardHolder holder) {
        return holder.tapDetector;
    }

    public static final GestureDetector getTouchDetector(OutputCardHolder holder) {
        return holder.touchDetector;
    }

    public static final PopupMenu showOverflowMenu(OutputCardHolder holder, Context context, View anchor, PopupMenu.OnMenuItemClickListener listener) {
        return holder.createOverflowMenu(context, anchor, listener);
    }

    @Override
    public void setTextScale(float scale) {
        // Uses pixel units because defaultTextSize came from getTextSize(), which reports pixels.
        // For example, a 48px base with scale 1.5 gives 72px.
        getItemView().setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize * scale);
    }

    @Override
    public View getSecondaryView() {
        final TextView view = this.getItemView();
        // Asks for a new layout pass before handing the text view out.
        view.requestLayout();
        return view;
    }

    @Override
    public void bindData(TranscriptionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        short script = item.getSource().getScript().getCode();
        // The source title is shown only when KeyboardLayoutProvider allows it for the script
        // code. Otherwise the title is set to null.
        setTitle(KeyboardLayoutProvider.instance.allowsDelete(script, true) ? item.getSource().getTitle() : null, true, this.touchListener);

    }

    @Override
    public void bindOptions(TranscriptionItem item, int position, int textColor, boolean useAccentColor, boolean flat) {

        Intrinsics.checkNotNullParameter(item, "item");
        Button button = this.actionButton;

        // actionButton may be missing from the layout, so every use of it is null-checked. Its
        // visibility follows whether ExplainSupport supports the source script.
        if (button != null) {
            ViewUtils.setVisible(button, ExplainSupport.INSTANCE.isSupported(item.getSource().getScript()));
        }
        button = this.actionButton;
        if (button != null) {
            button.setOnClickListener(this);
        }

        short script = item.getSource().getScript().getCode();
        LetterFormatter instance = KeyboardLayoutProvider.instance;
        CharSequence charSequence = null;

        if (instance.allowsDelete(script, true)) {
            charSequence = item.getSource().getTitle();
        }

        this.setTitle(charSequence, true, this.touchListener);
        CharSequence text = item.getText();
        button = this.actionButton;

        if (button != null) {
            // The button label switches between two strings depending on whether the output text
            // is empty.
            button.setText(text.length() > 0 ? 2131953419 : 2131952124);
        }

        getItemView().setText(text);
        WriteViewModel vm = this.getViewModel();
        if (vm != null) {
            // Alignment and fonts are applied only when a view model is present. Otherwise the
            // view keeps whatever it had before.
            this.applyTextAlignment(this.getItemView(), vm.getTextDirection());
            TextFonts.apply(this.getItemView(), vm);
        }

        MovementMethod movementMethod;
        // Link handling is installed only for items with links and reset to null otherwise, so a
        // reused view does not keep making old spans clickable.
        if (item.hasLinks()) {
            movementMethod = LinkMovementMethod.getInstance();

        } else {
            movementMethod = null;
        }

        this.getItemView().setMovementMethod(movementMethod);
        this.getItemView().setClickable(true);
        // A new touch listener is attached on every bind. It sends touches on the text into
        // tapDetector.
        this.getItemView().setOnTouchListener((View.OnTouchListener) new View.OnTouchListener() {
            @Override
            public final boolean onTouch(
                View v,
                MotionEvent event
            ) {
                return getTapDetector(OutputCardHolder.this).onTouchEvent(event);
            }
        });
        int color = textColor;

        // When the accent color is requested, the color taken from the more button replaces
        // textColor for the text, the action button and the more button tint alike.
        if (useAccentColor) {
            Intrinsics.checkNotNullExpressionValue(this.moreButton, "btnMore");
            color = ViewStyles.accentColor(this.moreButton);
        }

        this.getItemView().setTextColor(color);
        button = this.actionButton;
        if (button != null) {
            button.setTextColor(color);
        }

        this.moreButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        ViewStyles.styleCard(cardView, flat, position);
    }

    @Override
    public TextView getItemView() {
        return this.transliterationText;
    }

    public final PopupMenu createOverflowMenu(
        Context context,
        View anchor,
        PopupMenu.OnMenuItemClickListener listener
    ) {

        MenuItem item;

        PopupMenu popup = new PopupMenu(context, anchor);
        popup.inflate(R.menu.target_msgscr);

        // Verifies the stored license token against its key and issue time
        BillingStatus holder = getViewModel();
        boolean unlocked = false;
        if (holder != null) {
            PremiumCar license = (PremiumCar) holder.getPurchase().getValue();
            ExpiryInfo key = (ExpiryInfo) holder.getExpiry().getValue();
            BillingSession store = holder.getSession();
            // This is the same check as in CharacterViewHolder.updateOverflowButton: the key digit
            // must match, the built token must have exactly three characters in 'r'..'z', and the
            // issue time must be within 14400 minutes. Otherwise
            // deleteCurrentEntitlementAndRequery is called on the session.
            if (license != null && key != null
                && key.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                int code = key.getCode();
                String token = license.getEvsa();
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
                    int issuedAt = license.getPst();
                    if (Math.abs(minutes - ((issuedAt % 65536 << 15) + (issuedAt >> 16 << 2))) > 14400) {
                        BillingHelpersKt.deleteCurrentEntitlementAndRequery(store);
                    } else {
                        unlocked = true;
                    }
                }
            }
        }
        // A locked menu loses three items, and all other items stay visible.
        if (!unlocked) {
            MenuItems.hide(popup, 2131427429, false, 2, null);
            MenuItems.hide(popup, 2131427414, false, 2, null);
            MenuItems.hide(popup, 2131427439, false, 2, null);

        }

        // The submenu header is cleared, so the submenu opens without a title row.
        item = popup.getMenu().findItem(2131427432);
        if (item != null) {
            SubMenu subMenu = item.getSubMenu();
            if (subMenu != null) {
                subMenu.clearHeader();
            }
        }

        popup.setOnMenuItemClickListener(listener);
        popup.show();
        return popup;
    }

    @Override
    public void onClick(View v) {
        // Taps on actionButton are forwarded to the explore listener, if one is set.
        OnExploreListener on = getOnExplore();
        if (on != null) {
            on.onExplore(v);
        }
    }

    public final void refreshTextSize() {
        WriteViewModel vm = getViewModel();
        if (vm != null) {
            // Sets the size in sp from the view model and then recomputes the more button's top
            // margin, which depends on the new text size.
            getItemView().setTextSize(TypedValue.COMPLEX_UNIT_SP, vm.getTextSizeSp());
            updateMoreButtonMargin();
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public final void applyTextAlignment(TextView textView, int n) {
        // setTextAlignment is available only from API 17, so older devices keep their default. A
        // value of 1 maps to TEXT_END, 2 to CENTER, and anything else to INHERIT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(
                n != 1 ?
                    n != 2 ?
                        View.TEXT_ALIGNMENT_INHERIT
                    :   View.TEXT_ALIGNMENT_CENTER
                :   View.TEXT_ALIGNMENT_TEXT_END
            );
        }

    }

    public final void updateMoreButtonMargin() {
        Intrinsics.checkNotNullExpressionValue(moreButton, "btnMore");
        ViewGroup.LayoutParams layoutParams = moreButton.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ?
            (ViewGroup.MarginLayoutParams) layoutParams :
            null;
        if (marginLayoutParams != null) {
            // The new top margin is the stored offset plus a quarter of the text size, rounded and
            // floored at 0. For example, a layout margin of 8px with 40px text gives max(0, -8 +
            // 10) = 2px. Setting the params again makes the change take effect.
            marginLayoutParams.setMargins(
                marginLayoutParams.leftMargin, 
                Math.max(0, moreTopMarginOffset + MathKt.roundToInt(getItemView().getTextSize() * 0.25f)), 
                marginLayoutParams.rightMargin, 
                marginLayoutParams.bottomMargin);
            final ImageButton button = this.moreButton;
            Intrinsics.checkNotNullExpressionValue(button, "btnMore");
            button.setLayoutParams((ViewGroup.LayoutParams) marginLayoutParams);
        }

    }

}
