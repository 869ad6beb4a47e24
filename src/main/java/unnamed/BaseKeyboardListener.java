/*
 * Adapts a keyboard action listener to a shared holder. Shift updates, key-state updates and key
 * drawing are forwarded to the holder together with the mode and keyboard ids that each subclass
 * supplies through the two abstract getters, and visibility is read from the holder's state. The
 * remaining callbacks do nothing, so subclasses override only the events they need.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseKeyboardListener extends KeyboardInputController implements KeyboardActionListener {

	public final BaseKeyboardHolder keyboardSwitcher;

	public BaseKeyboardListener(BaseKeyboardHolder keyboardSwitcher) {
		super();
		Intrinsics.checkNotNullParameter(keyboardSwitcher, "keyboardSwitcher");
		this.keyboardSwitcher = keyboardSwitcher;
	}

	@Override
	public void updateShiftState(int currentAutoCapsState, boolean currentRecapitalizeState) {
		// Both ids are read on every call, so the holder can route the shift update to the
		// keyboard the subclass currently reports.
		keyboardSwitcher.updateShiftState(currentAutoCapsState, currentRecapitalizeState, getModeId(),
				getKeyboardId());
	}

	@Override
	public void onMoveBatchPointer(int  pointerSize, int sumWidthX, boolean isProcessed) {
	}

	@Override
	public void onAddBatchPointers(BatchPointers batchPointers) {
		// The batch pointers are checked for null and then ignored.
		Intrinsics.checkNotNullParameter(batchPointers, "batchPointers");
	}

	@Override
	public boolean shouldHandleKey(int keyCode) {
		// Accepts every key code, so by default no key is filtered out.
		return true;
	}

	@Override
	public boolean isKeyboardShowing() {
		return SwitcherStates.isShown(
				keyboardSwitcher.getState());
	}

	@Override
	public void onHoldKey(int code) {
	}

	@Override
	public void onFinishInput() {

	}

	@Override
	public KeyDrawing createKeyDrawing(Context context, Key key, KeyboardModel keyboard, boolean darkTheme,
			KeyPreviewDrawParams keyPreviewDrawParams, KeyDrawParams keyDrawParams) {
		Intrinsics.checkNotNullParameter(context, "ctx");
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(keyboard, "keyboard");
		Intrinsics.checkNotNullParameter(keyPreviewDrawParams, "keyPreviewDrawParams");
		Intrinsics.checkNotNullParameter(keyDrawParams, "keyDrawParams");
		return keyboardSwitcher.createKeyDrawing(context, key, keyboard, darkTheme, keyPreviewDrawParams,
				keyDrawParams);
	}

	@Override
	public void onReleaseKey() {
	}

	@Override
	public void onKeyPressed(int primaryCode) {
	}

	@Override
	public boolean shouldIgnoreTouch(int x, int y, int pointerCount, int index, SettingsValues settings) {
		// Returns true whatever the position, pointer count or settings.
		return true;
	}

	@Override
	public void onStartBatchInput() {
	}

	@Override
	public void onFinishBatch() {
	}

	@Override
	public void onBatchEnd(BatchPointers batchPointers) {
		Intrinsics.checkNotNullParameter(batchPointers, "batchPointers");
	}

	@Override
	public void onUpdateKeyState(int primaryCode, int x, boolean isPositive) {
		// The x coordinate is not forwarded; only the key code, the positive flag and the two ids
		// reach the holder.
		keyboardSwitcher.updateKeyState(primaryCode, isPositive, getModeId(),
				getKeyboardId());
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onDismiss() {

	}

	public abstract int getKeyboardId();

	public abstract int getModeId();
}
