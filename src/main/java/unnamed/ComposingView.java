package unnamed;

import java.util.List;

/** Shows the suggestions for a composing word. */
public interface ComposingView {
    /** The word being typed. */
    CharSequence composingText();

    /**
     * @param suggestions the suggestions, or null for none
     * @param selected    one of them is highlighted
     * @param index       the highlighted one, or -1
     */
    void showSuggestions(List<CharSequence> suggestions, boolean selected, int index);
}
