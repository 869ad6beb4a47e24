package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import net.lorbetix.simplekeyboard.inputmethod.keyboard.internal.DrawingPreviewPlacerView;

import java.util.List;

/**
 * Draws a {@link KeyboardModel} and turns touches into calls of its
 * {@link KeyboardActionListener}: a key types when it is released; a held repeatable key
 * repeats. Pressed keys show a preview in the attached {@link DrawingPreviewPlacerView}.
 */
public class KeyboardView extends View {
    private static final int HOLD_TIMEOUT = 400;
    private static final int REPEAT_INTERVAL = 50;
    private static final int KEY_COLOR = 0xFFFFFFFF;
    private static final int FUNCTION_KEY_COLOR = 0xFFB0BEC5;
    private static final int PRESSED_KEY_COLOR = 0xFF90A4AE;
    private static final int LABEL_COLOR = 0xFF212121;
    private static final int HINT_COLOR = 0xFF757575;

    private KeyboardModel keyboard;
    private KeyboardActionListener listener;
    private DrawingPreviewPlacerView previewPlacer;
    private InputHandler inputHandler;
    private Key pressedKey;
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public KeyboardModel getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(KeyboardModel keyboard) {
        this.keyboard = keyboard;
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
        return keyboard != null && keyboard.isShifted();
    }

    /** Called when a key is held that does not repeat; true when the press is used up. */
    protected boolean onLongPress(Key key) {
        return false;
    }

    /** Called by the input handler while a repeatable key is held; false stops the repeats. */
    boolean onKeyRepeat(Key key) {
        if (key != pressedKey || listener == null) {
            return false;
        }
        listener.onCodeInput(key.code, key.x + key.width / 2, key.y + key.height / 2, true);
        return true;
    }

    void onKeyLongPress(Key key) {
        if (key == pressedKey && onLongPress(key)) {
            releaseKey(false);
        }
    }

    private int keysWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom();
        if (keyboard != null && width > 0) {
            height += keyboard.getHeight(width - getPaddingLeft() - getPaddingRight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (keyboard == null || keysWidth() <= 0) {
            return;
        }
        float inset = density;
        float radius = 4 * density;
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (Key key : keyboard.getKeys(keysWidth())) {
            boolean pressed = key == pressedKey || (key.spec.sticky && isStickyOn());
            keyPaint.setColor(pressed ? PRESSED_KEY_COLOR : key.isFunctional() ? FUNCTION_KEY_COLOR : KEY_COLOR);
            rect.set(key.x + inset, key.y + inset, key.x + key.width - inset, key.y + key.height - inset);
            canvas.drawRoundRect(rect, radius, radius, keyPaint);
            Typeface typeface = key.spec.typeface != null ? key.spec.typeface : keyboard.typeface;
            labelPaint.setTypeface(typeface);
            if (key.label != null) {
                labelPaint.setColor(key.spec.textColor != 0 ? key.spec.textColor : LABEL_COLOR);
                labelPaint.setTextSize(key.height * (key.label.codePointCount(0, key.label.length()) > 2 ? 0.3f : 0.45f));
                float baseline = key.y + key.height / 2f - (labelPaint.descent() + labelPaint.ascent()) / 2f;
                canvas.drawText(key.label, key.x + key.width / 2f, baseline, labelPaint);
            }
            if (key.hint != null) {
                labelPaint.setColor(HINT_COLOR);
                labelPaint.setTextSize(key.height * 0.22f);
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
        int x = (int) event.getX() - getPaddingLeft();
        int y = (int) event.getY() - getPaddingTop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                keyboard.getKeys(keysWidth());
                pressKey(keyboard.findKey(x, y));
                return true;
            case MotionEvent.ACTION_MOVE:
                Key over = keyboard.findKey(x, y);
                if (over != pressedKey) {
                    releaseKey(false);
                    pressKey(over);
                }
                return true;
            case MotionEvent.ACTION_UP:
                releaseKey(true);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                releaseKey(false);
                return true;
            default:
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
        if (listener != null) {
            listener.onKeyPressed(key.code);
        }
        if (previewPlacer != null && !key.isFunctional()) {
            previewPlacer.showKeyPreview(this, key);
        }
        handler().startKeyTimers(key);
        invalidate();
    }

    /** Types the pressed key when {@code type}, then lets it go. */
    private void releaseKey(boolean type) {
        Key key = pressedKey;
        pressedKey = null;
        if (inputHandler != null) {
            inputHandler.cancelKeyTimers();
        }
        if (previewPlacer != null) {
            previewPlacer.dismissKeyPreview();
        }
        if (key == null) {
            return;
        }
        if (listener != null) {
            if (type) {
                if (key.outputText != null) {
                    listener.onTextInput(key.outputText.toString());
                } else if (key.code != 0) {
                    listener.onCodeInput(key.code, key.x + key.width / 2, key.y + key.height / 2, false);
                }
            }
            listener.onReleaseKey();
        }
        invalidate();
    }

    private InputHandler handler() {
        if (inputHandler == null) {
            inputHandler = new InputHandler(Looper.getMainLooper(), this, getIgnoreAltCodeKeyTimeout(),
                    getGestureRecognitionUpdateTime());
        }
        return inputHandler;
    }

    /** The keys placed at the view's width, relative to its padding. */
    public List<Key> getKeys() {
        return keyboard == null ? java.util.Collections.<Key>emptyList() : keyboard.getKeys(keysWidth());
    }
}
