/*
 * Sets the rules for the keyboard card's text. setMode and setSubMode pick the script and
 * language, appendText and deleteBackward edit the text, and refresh recomputes the suggestions
 * for the composing word; a picked suggestion is reported through the listener.
 */
package unnamed;

/**
 * The text side of the keyboard card: the typed text, its composing word and the suggestions
 * shown for it (InputSuggestionAdapter).
 */
public interface KeyboardController extends TextCarrier {
    /** The script whose suggestions show (51 Cherokee, 52 Cree...). */
    void setMode(short mode);

    /** The language the text is typed in. */
    void setSubMode(short subMode);

    /** Empties the text. */
    void clear();

    /** The highlighted suggestion, or -1. */
    short getSelectedIndex();

    void deleteBackward();

    void appendText(CharSequence text);

    /** Called with the suggestion the user picks; null puts it in place of the composing word. */
    void setTransliterationListener(TransliterationListener listener);

    /** Shows the suggestions of the current composing word. */
    void refresh();

    /**
     * This interface has one method, so a Java lambda or a Kotlin SAM conversion can supply it.
     */
    interface TransliterationListener {
        void onTransliterationPicked(CharSequence text);
    }
}
