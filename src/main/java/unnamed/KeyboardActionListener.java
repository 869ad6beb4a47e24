package unnamed;

/** Receives what the user does on a {@link KeyboardView}. */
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
}
