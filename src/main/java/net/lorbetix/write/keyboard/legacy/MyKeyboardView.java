package net.lorbetix.write.keyboard.legacy;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.Key;
import unnamed.KeyActionListener;
import unnamed.KeyCodes;
import unnamed.KeyboardActionListener;
import unnamed.KeyboardKey;
import unnamed.KeyboardModel;
import unnamed.KeyboardView;
import unnamed.PageKeyboard;

/**
 * The view of the page keyboard: shows a page ({@link PageKeyboard}) with its shift and caps
 * lock state and hands the keys to a {@link KeyActionListener}.
 */
public class MyKeyboardView extends KeyboardView {
    private KeyActionListener onKeyboardActionListener;
    private boolean capsLocked;
    private int lastPressed;

    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setKeyboardActionListener(new KeyboardActionListener() {
            @Override
            public void onKeyPressed(int primaryCode) {
                lastPressed = primaryCode;
                if (onKeyboardActionListener != null) {
                    onKeyboardActionListener.onPress(primaryCode);
                }
            }

            @Override
            public void onReleaseKey() {
                if (onKeyboardActionListener != null) {
                    onKeyboardActionListener.onRelease(lastPressed);
                }
            }

            @Override
            public void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat) {
                if (onKeyboardActionListener != null) {
                    int code = legacyCode(primaryCode);
                    onKeyboardActionListener.onKey(code, new int[] { code });
                }
            }

            @Override
            public void onTextInput(String text) {
                if (onKeyboardActionListener != null) {
                    onKeyboardActionListener.onText(text);
                }
            }

            @Override
            public boolean onCustomRequest(int requestCode) {
                return false;
            }
        });
    }

    /**
     * The pages' keys carry the system keyboard's codes, the listener (PageKeyboardController) takes
     * the page keyboard's: the symbols key (-3, {@link KeyCodes#SWITCH_ALPHA_SYMBOL}) is its mode
     * key ({@link KeyCodes#MODE_CHANGE}); the abc key ({@link KeyCodes#SWITCH_ABC}) goes as it is.
     */
    static int legacyCode(int code) {
        switch (code) {
            case KeyCodes.SWITCH_ALPHA_SYMBOL:
                return KeyCodes.MODE_CHANGE;
            default:
                return code;
        }
    }

    /** The page shown, or null. */
    @Override
    public PageKeyboard getKeyboard() {
        KeyboardModel keyboard = super.getKeyboard();
        return keyboard instanceof PageKeyboard ? (PageKeyboard) keyboard : null;
    }

    public KeyActionListener getOnKeyboardActionListener() {
        return onKeyboardActionListener;
    }

    public void setOnKeyboardActionListener(KeyActionListener listener) {
        this.onKeyboardActionListener = listener;
    }

    public boolean isShifted() {
        PageKeyboard keyboard = getKeyboard();
        return keyboard != null && keyboard.isShifted();
    }

    /** Returns true when the shown page's state changed. */
    public boolean setShifted(boolean shifted) {
        PageKeyboard keyboard = getKeyboard();
        if (keyboard != null && keyboard.setShifted(shifted)) {
            invalidate();
            return true;
        }
        return false;
    }

    public void setCapsLocked(boolean capsLocked) {
        this.capsLocked = capsLocked;
        invalidate();
    }

    @Override
    protected boolean isStickyOn() {
        return capsLocked || isShifted();
    }

    @Override
    protected boolean onLongPress(Key key) {
        return onPopupKey(key.spec);
    }

    /**
     * A key held down: one with popup characters types the first of them. Returns true when
     * the press was used.
     */
    public boolean onPopupKey(KeyboardKey popupKey) {
        CharSequence popup = popupKey.popupCharacters;
        if (popup == null || popup.length() == 0 || onKeyboardActionListener == null) {
            return false;
        }
        int code = Character.codePointAt(popup, 0);
        onKeyboardActionListener.onKey(code, new int[] { code });
        return true;
    }
}
