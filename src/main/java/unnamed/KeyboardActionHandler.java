/*
 * Subclasses supply the view, the keyboard, the cursor and the event sink, and this base fills in
 * three listener calls. A code becomes a software keypress event. Text goes to onTextCommit with
 * the current KeyboardSettings. Each key release hands the cursor position and the default state
 * to the KeyboardHolder passed in at construction.
 */
package unnamed;

/**
 * Turns the keys of a keyboard view into {@link KeyboardInputEvent}s for
 * {@link #onInputEvent}, and keeps the switcher's shift state up to date after each key.
 */
public abstract class KeyboardActionHandler extends KeyboardInputController {
    private final KeyboardHolder state;

    public KeyboardActionHandler(KeyboardHolder state) {
        this.state = state;
    }

    public KeyboardHolder getState() {
        return state;
    }

    public abstract KeyboardView getKeyboardDisplay();

    public abstract void onInputEvent(KeyboardInputEvent event);

    public abstract int getCursorPosition();

    public abstract int getDefaultState();

    public abstract KeyboardModel getKeyboard();

    /** Commits text that comes whole, with the settings in force. */
    public abstract void onTextCommit(String text, SettingsValues settingsValues);

    /** Keys typed while no keyboard shows are dropped. */
    @Override
    public void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat) {
        if (getKeyboard() != null) {
            onInputEvent(KeyboardInputEvent.createSoftwareKeypressEvent(primaryCode, x, y, isKeyRepeat));
        }
    }

    @Override
    public void onTextInput(String text) {
        // Settings are read on each call, so a change takes effect with the next text.
        onTextCommit(text, KeyboardSettings.INSTANCE.getCurrent());
    }

    @Override
    public void onReleaseKey() {
        // Runs on every release, so the shift state follows each key rather than each typed
        // character.
        state.update(getCursorPosition(), getDefaultState());
    }
}
