package unnamed;

/** The decoration of the keyboard card's keyboard. */
public final class KeyboardDecoration implements AdController {
    private final KeyboardView keyboardView;

    public KeyboardDecoration(KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    public KeyboardView getKeyboardView() {
        return keyboardView;
    }
}
