/*
 * Receives a keyboard's output. Implementations write commitText, setPendingText and deleteChar,
 * and the short default methods route to those, so nothing more needs overriding.
 */
package unnamed;

/**
 * Where a keyboard's text goes: the keyboard card (KeyboardViewHolder) or an editor. The page
 * keyboard (PageKeyboardController) uses the short names at the end, which default to the others.
 */
public interface KeyboardCallback {
    /** Adds {@code text} at the cursor. */
    void commitText(CharSequence text);

    /** Text a key produced that is not committed yet, or null. */
    void setPendingText(CharSequence text);

    /** Deletes the character before the cursor. */
    void deleteChar();

    /**
     * Read by the keyboard together with getDefaultState.
     */
    int getCursorPosition();

    /** The recapitalize state handed to the keyboard with the cursor position (-1: none). */
    int getDefaultState();

    /** The listener that receives the keyboard's keys. */
    KeyboardInputController getKeyboardController();

    /** Lets go of what was bound. */
    void release();

    /**
     * commit, sendText and commitChar all end in commitText, so overriding commitText changes all
     * three.
     */
    default void commit(CharSequence text) {
        commitText(text);
    }

    default void sendText(CharSequence text) {
        commitText(text);
    }

    /**
     * The char becomes a one-character String before it is committed.
     */
    default void commitChar(char c) {
        commitText(String.valueOf(c));
    }

    /**
     * setComposing passes its text, null included, straight to setPendingText.
     */
    default void setComposing(CharSequence text) {
        setPendingText(text);
    }

    /** Brings what shows the text up to date; {@link #commitText} already does. */
    default void refresh() {
    }
}
