/*
 * Intercepts popup-key presses on the keyboard view. A popup key whose first code is -3 is
 * reported to the action listener as -100 with no extra codes. Every other popup key, including
 * one with null or empty codes, goes to the parent view's handling.
 */
package net.lorbetix.write.keyboard.legacy;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;
import unnamed.KeyActionListener;
import unnamed.KeyboardKey;

public final class LatinKeyboardView extends MyKeyboardView {
    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onPopupKey(KeyboardKey popupKey) {
        Intrinsics.checkNotNullParameter(popupKey, "popupKey");
        int[] codes = popupKey.getCodes();
        boolean handled = true;
        if (codes != null) {
            boolean isEmpty;
            // The emptiness check guards the codes[0] read below, so a key with no codes falls
            // through to the parent.
            if (codes.length == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }

            // a popup key with code -3 sends code -100 to the listener instead
            if (!isEmpty && codes[0] == -3) {
                KeyActionListener listener = getOnKeyboardActionListener();
                if (listener != null) {
                    listener.onKey(-100, (int[])null);
                }

                // True is returned even when no listener is set, so the parent never sees a -3
                // popup key.
                return handled;
            }
        }

        handled = super.onPopupKey(popupKey);
        return handled;
    }
}
