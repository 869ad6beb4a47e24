/*
 * The contract between KeyboardView and whatever handles its input. Five abstract calls cover
 * keys, text and custom requests. The defaults let every key through, draw with KeyDrawing.of,
 * report the keyboard as showing and accept every touch. They ignore state, lifecycle and batch
 * (gesture) calls. An implementer overrides only what it uses.
 */
package unnamed;

import android.content.Context;

/**
 * Receives what the user does on a {@link KeyboardView}. Only the key calls must be answered;
 * the rest have the answers of a listener that does not care.
 */
public interface KeyboardActionListener {
    /** A key went down. */
    void onKeyPressed(int primaryCode);

    /** The key that was down went up or was cancelled. */
    void onReleaseKey();

    /** A key with a code was typed; {@code isKeyRepeat} while a held key repeats. */
    void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat);

    /** A key that types text was typed. */
    void onTextInput(String text);

    /** A request of the keyboard's own (1: go back); true when handled. */
    boolean onCustomRequest(int requestCode);

    /** The key {@code primaryCode} may type; false drops it. */
    default boolean shouldHandleKey(int primaryCode) {
        // The default passes every code, function keys included. A listener that filters keys must
        // override this.
        return true;
    }

    /** A key without a long-press action of its own was held. */
    default void onHoldKey(int primaryCode) {
    }

    /** A key went down ({@code isPositive}) or up at {@code x}. */
    default void onUpdateKeyState(int primaryCode, int x, boolean isPositive) {
    }

    /** How the view draws {@code key}: by default in the colours of {@code keyDrawParams}. */
    default KeyDrawing createKeyDrawing(Context context, Key key, KeyboardModel keyboard, boolean darkTheme,
            KeyPreviewDrawParams keyPreviewDrawParams, KeyDrawParams keyDrawParams) {
        // By default the context, the theme flag and the preview colours are not consulted. An
        // override can use them to draw per theme.
        return KeyDrawing.of(key, keyboard, keyDrawParams);
    }

    /** The editor's capitals state: its automatic-capitals flags, and whether it recapitalizes. */
    default void updateShiftState(int currentAutoCapsState, boolean currentRecapitalizeState) {
    }

    /** A keyboard of this listener shows. */
    default boolean isKeyboardShowing() {
        // Defaults to true, so a listener that does not track visibility counts as showing.
        return true;
    }

    /** A touch the view should not take (a palm at the edge). */
    default boolean shouldIgnoreTouch(int x, int y, int pointerCount, int index, SettingsValues settings) {
        // Defaults to false, so no touch is filtered out, whatever its position or pointer count.
        return false;
    }

    /** The editor the keys went to is done. */
    default void onFinishInput() {
    }

    /** The keyboard went away. */
    default void onDismiss() {
    }

    /** The keyboard is destroyed. */
    default void onDestroy() {
    }

    /** Gesture typing, which the app's views do not offer. */
    default void onStartBatchInput() {
    }

    /**
     * Empty like onStartBatchInput, so the batch calls do nothing unless overridden.
     */
    default void onMoveBatchPointer(int pointerSize, int sumWidthX, boolean isProcessed) {
    }

    default void onAddBatchPointers(BatchPointers batchPointers) {
    }

    default void onBatchEnd(BatchPointers batchPointers) {
    }

    default void onFinishBatch() {
    }
}
