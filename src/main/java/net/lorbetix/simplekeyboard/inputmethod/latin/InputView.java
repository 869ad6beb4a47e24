package net.lorbetix.simplekeyboard.inputmethod.latin;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

/**
 * The system keyboard's input view: the suggestion strip over the keyboard (R.layout.input_view),
 * on the background of the keyboard's theme.
 */
public final class InputView extends LinearLayout {
    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedValue background = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true)
                && background.type >= TypedValue.TYPE_FIRST_COLOR_INT && background.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            setBackgroundColor(background.data);
        }
    }
}
