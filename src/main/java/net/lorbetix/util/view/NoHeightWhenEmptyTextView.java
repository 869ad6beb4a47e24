/*
 * Text view that collapses to zero height when its text is null or empty and lays itself out again
 * only when that emptiness flips. onMeasure swaps in an exact zero-height spec for empty text, and
 * setText compares emptiness before and after the change.
 */
package net.lorbetix.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoHeightWhenEmptyTextView extends AppCompatTextView {
    public NoHeightWhenEmptyTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // Bit 0 of the mask selects the view's current text instead of the argument
    public static boolean isNullOrEmpty$default(
            NoHeightWhenEmptyTextView view,
            CharSequence charSequence,
            int mask,
            Object marker
    ) {
        // For example, mask 1 ignores charSequence and checks getText(), while mask 0 checks the
        // argument.
        if ((mask & 1) != 0) {
            charSequence = view.getText();
        }
        return view.isNullOrEmpty(charSequence);
    }

    public final boolean isNullOrEmpty(@Nullable CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is left as given; an EXACTLY 0 height spec forces a measured height of 0,
        // otherwise the parent's spec is kept.
        int finalMeasureSpecH = isNullOrEmpty$default(this, null, 1, null) ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, finalMeasureSpecH);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Read before super.setText replaces getText(); going from "" to "abc" gives true then
        // false and calls requestLayout, while "a" to "b" does not.
        boolean wasEmpty = isNullOrEmpty$default(this, null, 1, null);
        boolean isEmpty = isNullOrEmpty(text);
        super.setText(text, type);
        if (wasEmpty != isEmpty) {
            requestLayout();
        }
    }
}
