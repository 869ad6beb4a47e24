/*
 * Every press goes through pressKey and every end through releaseKey, and the two share
 * pressedKey. Delayed previews, repeats and long presses compare their key with pressedKey before
 * acting, so they stop once the key is let go or replaced. An InputHandler runs the hold and
 * repeat timers; one is made lazily on the first press if none was set. Shift release times are
 * kept here so the switcher can ask whether a second shift would lock capitals.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import net.lorbetix.simplekeyboard.inputmethod.keyboard.internal.DrawingPreviewPlacerView;
import net.lorbetix.write.R;

import java.util.List;

/**
 * Draws a {@link KeyboardModel} and turns touches into calls of its
 * {@link KeyboardActionListener}: a key types when it is released; a held repeatable key
 * repeats. Pressed keys show a preview in the attached {@link DrawingPreviewPlacerView}.
 */
public class KeyboardView extends View {
    /**
     * These reach the input handler through getIgnoreAltCodeKeyTimeout and
     * getGestureRecognitionUpdateTime: a held repeatable key waits 400 ms, then repeats every 50
     * ms, about 20 times a second.
     */
    private static final int HOLD_TIMEOUT = 400;
    private static final int REPEAT_INTERVAL = 50;
    /** Milliseconds within which a second shift locks the capitals. */
    private static final int DOUBLE_TAP_SHIFT_TIMEOUT = 300;

    private KeyboardModel keyboard;
    private KeyboardActionListener listener;
    private DrawingPreviewPlacerView previewPlacer;
    private InputHandler inputHandler;
    /**
     * The one key under the pointer, or null; only pressKey sets it, and releaseKey clears it
     * before doing anything else.
     */
    private Key pressedKey;
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every key in onDraw, so drawing allocates no rectangle per key.
     */
    private final RectF rect = new RectF();
    private final float density;
    private final boolean darkTheme;
    private final KeyDrawParams drawParams;
    private final KeyPreviewDrawParams previewParams;
    /**
     * Half of Long.MIN_VALUE means no recent shift: uptimeMillis minus it stays a huge positive
     * number, so isShiftPending is false. The full MIN_VALUE would overflow that subtraction to a
     * negative number and read as pending.
     */
    private long lastShiftTime = Long.MIN_VALUE / 2;
    /**
     * A show delay of 0 or less shows the preview within the press itself. The dismiss delay is
     * always posted, so 0 dismisses on the next turn of the message loop.
     */
    private int previewShowDelay;
    private int previewDismissDelay;
    /**
     * Only a flag read back by callers; setting it to true also re-places and redraws the keys.
     */
    private boolean keyboardDirty;
    /**
     * Null leaves the space bar with its own label.
     */
    private String spaceBarLabel;
    /**
     * One shared Runnable, so each release can remove a pending dismiss before posting a new one.
     */
    private final Runnable dismissPreview = () -> {
        if (previewPlacer != null) {
            previewPlacer.dismissKeyPreview();
        }
    };

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // Decided once from the construction context, so the colours of this view stay fixed after
        // that.
        darkTheme = isDark(context);
        drawParams = KeyDrawParams.forTheme(darkTheme);
        previewParams = KeyPreviewDrawParams.forTheme(darkTheme);
    }

    /** The theme's background is dark (the dark keyboard theme). */
    private static boolean isDark(Context context) {
        TypedValue value = new TypedValue();
        // The result is false (light) when the theme has no colorBackground or the value is not a
        // plain colour, such as a drawable reference.
        if (!context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true)
                || value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
            return false;
        }
        int c = value.data;
        // Weighted brightness of the RGB bytes on a 0 to 255 scale, with green counting most. For
        // example, 0xFF202020 gives 32 (dark), white gives 255 (light) and pure blue 0x0000FF
        // gives 29 (dark).
        return ((c >> 16 & 0xFF) * 299 + (c >> 8 & 0xFF) * 587 + (c & 0xFF) * 114) / 1000 < 128;
    }

    public KeyPreviewDrawParams getKeyPreviewDrawParams() {
        return previewParams;
    }

    /** A keyboard shows in the view. */
    public boolean isKeyboardVisible() {
        // isShown also requires every ancestor to be visible and the view to be attached to a
        // window.
        return keyboard != null && isShown();
    }

    /** The window goes: the held key and its preview go too. */
    public void hide() {
        cancelPending();
    }

    /** The window shows: the keys are drawn afresh. */
    public void showKeyboard() {
        invalidate();
    }

    /** The view is replaced: it lets go of its key, timers and listener. */
    public void release() {
        cancelPending();
        listener = null;
    }

    /** Lets go of the key held down, typing nothing. */
    public void cancelPending() {
        // Releasing without typing still sends onReleaseKey to the listener and schedules the
        // preview's dismissal, but sends no code or text.
        releaseKey(false);
        if (inputHandler != null) {
            inputHandler.cancelKeyTimers();
        }
    }

    /** Shift was typed within the double-tap time and no other key since. */
    public boolean isShiftPending() {
        // Example: shift released at 1,000 ms and now is 1,250 gives 250 < 300, so it is pending;
        // at 1,300 it is not. pressKey of any other key resets the time, so shift, letter, shift
        // never counts as a double tap.
        return SystemClock.uptimeMillis() - lastShiftTime < DOUBLE_TAP_SHIFT_TIMEOUT;
    }

    /** Milliseconds before a key's preview shows, and after the key goes up before it goes. */
    public void setAnimationDurations(int showDelay, int dismissDelay) {
        previewShowDelay = showDelay;
        previewDismissDelay = dismissDelay;
    }

    /** The keys shown no longer match the keyboard (a page's shift changed). */
    public boolean isKeyboardDirty() {
        return keyboardDirty;
    }

    /** True places and draws the keys again. */
    public void setKeyboardDirty(boolean dirty) {
        keyboardDirty = dirty;
        // Setting false only clears the flag; setting true with no keyboard records the flag and
        // nothing more.
        if (dirty && keyboard != null) {
            keyboard.invalidateKeys();
            requestLayout();
            invalidate();
        }
    }

    /**
     * The space bar shows the name of layout {@code layoutIndex} (R.array.kbd_layout_names) while
     * {@code showLayoutName} (the user has more than one to choose from).
     */
    public void updateLayout(boolean keyboardChanged, int layoutIndex, boolean showLayoutName) {
        String[] names = getResources().getStringArray(R.array.kbd_layout_names);
        // With three names, layoutIndex 1 gives names[1]. Index 3, index -1 or showLayoutName
        // false give null, and the space bar keeps its own label.
        String label = showLayoutName && layoutIndex >= 0 && layoutIndex < names.length ? names[layoutIndex] : null;
        // Redraws only when the shown label differs or the keyboard itself changed.
        if (keyboardChanged || !java.util.Objects.equals(label, spaceBarLabel)) {
            spaceBarLabel = label;
            invalidate();
        }
    }

    /** The name the space bar shows, or null. */
    public String getSpaceBarLabel() {
        return spaceBarLabel;
    }

    public KeyboardModel getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(KeyboardModel keyboard) {
        this.keyboard = keyboard;
        // The old pressed key is let go untyped, so it cannot be typed or repeated against the new
        // keyboard.
        releaseKey(false);
        requestLayout();
        invalidate();
    }

    public void setKeyboardActionListener(KeyboardActionListener listener) {
        this.listener = listener;
    }

    public KeyboardActionListener getKeyboardActionListener() {
        return listener;
    }

    /** Held keys repeat and long-press through {@code handler}; without one the view makes its own. */
    public void setInputHandler(InputHandler handler) {
        this.inputHandler = handler;
    }

    /** Key previews show in {@code placer}, which is put into {@link #findPreviewContainer} if it has no parent. */
    public void attachPreviewPlacer(DrawingPreviewPlacerView placer) {
        previewPlacer = placer;
        // A placer already in a hierarchy is used where it is; if the root is not a ViewGroup, the
        // placer stays detached.
        if (placer.getParent() == null) {
            ViewGroup container = findPreviewContainer(placer);
            if (container != null) {
                container.addView(placer);
            }
        }
    }

    /** Where the preview placer goes: the root view. */
    public ViewGroup findPreviewContainer(DrawingPreviewPlacerView previewPlacer) {
        View root = getRootView();
        return root instanceof ViewGroup ? (ViewGroup) root : null;
    }

    /** Milliseconds a key is held before it repeats or its long-press action is taken. */
    public int getIgnoreAltCodeKeyTimeout() {
        return HOLD_TIMEOUT;
    }

    /** Milliseconds between the repeats of a held key. */
    public int getGestureRecognitionUpdateTime() {
        return REPEAT_INTERVAL;
    }

    /** Sticky keys (shift) are drawn pressed while this is true: while the keyboard is shifted. */
    protected boolean isStickyOn() {
        // The keyboard's shift state decides this for every sticky key at once.
        return keyboard != null && keyboard.isShifted();
    }

    /** Called when a key is held that does not repeat; true when the press is used up. */
    protected boolean onLongPress(Key key) {
        // The default uses nothing, so onKeyLongPress hands the hold to the listener.
        return false;
    }

    /** Called by the input handler while a repeatable key is held; false stops the repeats. */
    boolean onKeyRepeat(Key key) {
        // A timer left from a key already let go, or a missing listener, ends the repeats.
        // Otherwise the code is sent at the key's centre with isKeyRepeat true.
        if (key != pressedKey || listener == null) {
            return false;
        }
        listener.onCodeInput(key.code, key.x + key.width / 2, key.y + key.height / 2, true);
        return true;
    }

    void onKeyLongPress(Key key) {
        // Ignored once the pointer has moved to another key or lifted.
        if (key != pressedKey) {
            return;
        }
        if (onLongPress(key)) {
            // A used-up press is let go untyped, so the lift that follows types nothing.
            releaseKey(false);
        } else if (listener != null) {
            listener.onHoldKey(key.code);
        }
    }

    private int keysWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom();
        // Without a keyboard or a width, the view is only its padding tall. Otherwise it asks for
        // the keyboard's height at the content width; for example, 1080 px wide with 16 px padding
        // on each side asks for the height at 1048 px.
        if (keyboard != null && width > 0) {
            height += keyboard.getHeight(width - getPaddingLeft() - getPaddingRight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the view has a positive width inside its padding.
        if (keyboard == null || keysWidth() <= 0) {
            return;
        }
        // Each key shrinks by 1 dp on every side, leaving 2 dp gaps, and has 4 dp corners; at
        // density 3 that is 3 px and 12 px.
        float inset = density;
        float radius = 4 * density;
        canvas.save();
        // Key positions are relative to the padding, the same origin onTouchEvent uses.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (Key key : keyboard.getKeys(keysWidth())) {
            // The listener may style each key; without a listener, the default drawing for the key
            // is used.
            KeyDrawing drawing = listener != null
                    ? listener.createKeyDrawing(getContext(), key, keyboard, darkTheme, previewParams, drawParams)
                    : KeyDrawing.of(key, keyboard, drawParams);
            // A sticky key such as shift stays drawn pressed while the keyboard is shifted.
            boolean pressed = key == pressedKey || (key.spec.sticky && isStickyOn());
            keyPaint.setColor(pressed ? drawParams.pressedKeyColor : drawing.backgroundColor);
            rect.set(key.x + inset, key.y + inset, key.x + key.width - inset, key.y + key.height - inset);
            canvas.drawRoundRect(rect, radius, radius, keyPaint);
            labelPaint.setTypeface(drawing.typeface);
            // Only the space bar takes the layout name, and only while updateLayout has set one.
            String label = key.code == KeyCodes.SPACE && spaceBarLabel != null ? spaceBarLabel : drawing.label;
            if (label != null) {
                labelPaint.setColor(drawing.labelColor);
                // Labels of more than two code points use 0.3 of the key height, for example 30 px
                // on a 100 px key; shorter labels use 0.45, 45 px. Counting code points keeps a
                // surrogate pair as one character.
                labelPaint.setTextSize(key.height * (label.codePointCount(0, label.length()) > 2 ? 0.3f : 0.45f));
                // ascent is negative, so subtracting the mean of descent and ascent centres the
                // glyphs vertically on the key.
                float baseline = key.y + key.height / 2f - (labelPaint.descent() + labelPaint.ascent()) / 2f;
                canvas.drawText(label, key.x + key.width / 2f, baseline, labelPaint);
            }
            if (key.hint != null) {
                labelPaint.setColor(drawParams.hintColor);
                labelPaint.setTextSize(key.height * 0.22f);
                // The hint is centred 8 dp in from the key's right edge and 30% of the way down,
                // using the same centre-aligned paint.
                canvas.drawText(key.hint, key.x + key.width - 8 * density, key.y + key.height * 0.3f, labelPaint);
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (keyboard == null) {
            return false;
        }
        // These are the same padding-relative coordinates the keys are placed and drawn in.
        int x = (int) event.getX() - getPaddingLeft();
        int y = (int) event.getY() - getPaddingTop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The keys are requested at the current width, the width onDraw uses, before the
                // lookup; the returned list is not used.
                keyboard.getKeys(keysWidth());
                // A touch outside every key presses null, which pressKey only records.
                pressKey(keyboard.findKey(x, y));
                return true;
            case MotionEvent.ACTION_MOVE:
                Key over = keyboard.findKey(x, y);
                // Sliding to another key, or off all keys, lets the old one go untyped; sliding
                // back presses it anew, restarting its timers and preview.
                if (over != pressedKey) {
                    releaseKey(false);
                    pressKey(over);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Only a lift types, and only the key under the pointer at that moment.
                releaseKey(true);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel, such as a parent taking the gesture, types nothing.
                releaseKey(false);
                return true;
            default:
                // Other actions, such as extra pointers going down, are consumed but ignored.
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void pressKey(Key key) {
        pressedKey = key;
        if (key == null) {
            return;
        }
        // Any other key breaks a double tap of shift.
        if (key.code != KeyCodes.SHIFT) {
            lastShiftTime = Long.MIN_VALUE / 2;
        }
        if (listener != null) {
            listener.onKeyPressed(key.code);
        }
        // Functional keys get no preview. A pending dismiss is removed so the previous key's
        // dismissal does not take down the new preview.
        if (previewPlacer != null && !key.isFunctional()) {
            removeCallbacks(dismissPreview);
            if (previewShowDelay > 0) {
                postDelayed(() -> {
                    // The key may be released or changed before the delay ends; then no preview
                    // shows.
                    if (pressedKey == key) {
                        previewPlacer.showKeyPreview(this, key);
                    }
                }, previewShowDelay);
            } else {
                previewPlacer.showKeyPreview(this, key);
            }
        }
        // Timers start on every press, repeatable or not; callbacks such as onKeyRepeat check that
        // the key is still pressed.
        handler().startKeyTimers(key);
        invalidate();
    }

    /** Types the pressed key when {@code type}, then lets it go. */
    private void releaseKey(boolean type) {
        Key key = pressedKey;
        // pressedKey is cleared before anything else, so delayed previews and timer callbacks see
        // the key as gone.
        pressedKey = null;
        if (inputHandler != null) {
            inputHandler.cancelKeyTimers();
        }
        if (previewPlacer != null) {
            removeCallbacks(dismissPreview);
            // This is posted even when no key was pressed; the preview goes after
            // previewDismissDelay.
            postDelayed(dismissPreview, previewDismissDelay);
        }
        if (key == null) {
            return;
        }
        if (listener != null) {
            if (type) {
                // Keys with text send the text instead of a code. Code 0 sends nothing, and the
                // listener can refuse a code through shouldHandleKey.
                if (key.outputText != null) {
                    listener.onTextInput(key.outputText.toString());
                } else if (key.code != 0 && listener.shouldHandleKey(key.code)) {
                    listener.onCodeInput(key.code, key.x + key.width / 2, key.y + key.height / 2, false);
                }
            }
            // Every release, typed or cancelled, is reported to the listener.
            listener.onReleaseKey();
        }
        // Only a typed shift opens the double-tap window; a cancelled one does not.
        if (type && key.code == KeyCodes.SHIFT) {
            lastShiftTime = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    private InputHandler handler() {
        // Made on the first press on the main looper when setInputHandler gave none, with this
        // view's hold and repeat times.
        if (inputHandler == null) {
            inputHandler = new InputHandler(Looper.getMainLooper(), this, getIgnoreAltCodeKeyTimeout(),
                    getGestureRecognitionUpdateTime());
        }
        return inputHandler;
    }

    /** The keys placed at the view's width, relative to its padding. */
    public List<Key> getKeys() {
        // Returns an empty list, never null, when there is no keyboard.
        return keyboard == null ? java.util.Collections.<Key>emptyList() : keyboard.getKeys(keysWidth());
    }
}
