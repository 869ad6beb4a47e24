/*
 * Pairs a holder of pending key text with a page switch driven by negative codes.
 */
package unnamed;

/** Writes the text of page-keyboard keys: holds text a key left pending and switches pages. */
public interface KeyTextWriter {
    CharSequence pendingText();

    void setPendingText(CharSequence text);

    /** -3: back to the letter pages; -4: their alternate (shifted) set. */
    void switchKeyboard(int code);
}
