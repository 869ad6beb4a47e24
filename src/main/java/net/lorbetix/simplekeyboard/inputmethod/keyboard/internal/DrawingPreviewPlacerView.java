package net.lorbetix.simplekeyboard.inputmethod.keyboard.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.Key;
import unnamed.KeyboardView;

/** Hosts the preview bubble shown above a pressed key of a {@link KeyboardView}. */
public class DrawingPreviewPlacerView extends RelativeLayout {
    private final TextView preview;

    public DrawingPreviewPlacerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        preview = new TextView(context);
        preview.setGravity(Gravity.CENTER);
        preview.setVisibility(View.GONE);
        addView(preview, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the label of {@code key} of {@code view} one key height above it. */
    public void showKeyPreview(KeyboardView view, Key key) {
        if (key.label == null) {
            return;
        }
        int[] own = new int[2];
        int[] keyboard = new int[2];
        getLocationInWindow(own);
        view.getLocationInWindow(keyboard);
        preview.setText(key.label);
        preview.setBackgroundColor(view.getKeyPreviewDrawParams().backgroundColor);
        preview.setTextColor(view.getKeyPreviewDrawParams().textColor);
        preview.setTypeface(view.getKeyboard() != null ? view.getKeyboard().typeface : null);
        preview.setTextSize(TypedValue.COMPLEX_UNIT_PX, key.height * 0.5f);
        LayoutParams params = (LayoutParams) preview.getLayoutParams();
        params.width = key.width;
        params.height = key.height;
        params.leftMargin = keyboard[0] - own[0] + view.getPaddingLeft() + key.x;
        params.topMargin = Math.max(0, keyboard[1] - own[1] + view.getPaddingTop() + key.y - key.height);
        preview.setLayoutParams(params);
        preview.setVisibility(View.VISIBLE);
    }

    public void dismissKeyPreview() {
        preview.setVisibility(View.GONE);
    }
}
