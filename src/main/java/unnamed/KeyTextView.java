package unnamed;

/** A view that can show the text of a key: the letters a key of a list or page stands for. */
public interface KeyTextView {
    /** Sets the text, or null for none. */
    void setKeyText(CharSequence text);

    /** Makes the text visible. */
    void showKeyText(CharSequence text);
}
