/*
 * Shows the spellings of the word being typed as a RecyclerView row, working on the text held by
 * WriteViewModel. Every edit rewrites the whole input through setInput. refresh takes the
 * composing word, asks KeyboardLayoutProvider.segmentText for its spellings in the current mode
 * and sub-mode, and passes them to showSuggestions, which redraws the rows. A tapped row goes to
 * pick, which either hands the spelling to a registered TransliterationListener or splices it over
 * the composing word.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.lorbetix.write.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The keyboard card's text and its suggestions: keys add to and delete from the end of the writer's
 * input ({@link WriteViewModel#getInput}); the word being typed is spelled in the script of the mode
 * and the spellings are listed in the card's row. Picking one puts it in place of the word.
 */
public final class InputSuggestionAdapter extends RecyclerView.Adapter<InputSuggestionAdapter.Row>
        implements KeyboardController, ComposingView {
    private final KeyboardView inputView;
    private final WriteViewModel viewModel;
    private List<CharSequence> suggestions = Collections.emptyList();
    /**
     * -1 means no row is bold. onBindViewHolder compares each position with it.
     */
    private short selectedIndex = -1;
    /**
     * Both stay -1 until setMode and setSubMode are called, and are passed as they stand to
     * segmentText.
     */
    private short mode = -1;
    private short subMode = -1;
    private TransliterationListener transliterationListener;

    /**
     * @param wordDatabase the writer's word store; spellings come from the syllabaries, not from it
     */
    public InputSuggestionAdapter(KeyboardView inputView, RecyclerView recyclerView, Object wordDatabase,
            WriteViewModel viewModel) {
        this.inputView = inputView;
        this.viewModel = viewModel;
        // The list is bound from construction on and starts empty.
        recyclerView.setAdapter(this);
    }

    public KeyboardView getInputView() {
        return inputView;
    }

    @Override
    public void setMode(short mode) {
        this.mode = mode;
    }

    @Override
    public void setSubMode(short subMode) {
        this.subMode = subMode;
    }

    @Override
    public void clear() {
        viewModel.setInput("");
        refresh();
    }

    @Override
    public short getSelectedIndex() {
        return selectedIndex;
    }

    /** Deletes the last code point of the text. */
    @Override
    public void deleteBackward() {
        CharSequence text = getText();
        if (text.length() == 0) {
            return;
        }
        // Stepping back one code point removes a surrogate pair whole. Example: "a" followed by an
        // emoji has length 3, the offset is 1, and the text becomes "a".
        viewModel.setInput(text.subSequence(0, Character.offsetByCodePoints(text, text.length(), -1)));
        refresh();
    }

    @Override
    public void appendText(CharSequence added) {
        // Does not refresh. The rows keep their spellings until refresh next runs.
        viewModel.setInput(getText().toString() + added);
    }

    @Override
    public void setTransliterationListener(TransliterationListener listener) {
        this.transliterationListener = listener;
    }

    /** Lists the spellings of the composing word, the first one highlighted; none for no word. */
    @Override
    public void refresh() {
        CharSequence composing = composingText();
        // An empty composing word skips segmentText altogether.
        List<CharSequence> segments = composing.length() == 0 ? null
                : KeyboardLayoutProvider.instance.segmentText(composing, subMode, mode);
        // A null from segmentText is treated like no word and empties the rows. Otherwise row 0 is
        // the one highlighted.
        if (segments != null) {
            showSuggestions(segments, true, 0);
        } else {
            showSuggestions(null, false, -1);
        }
    }

    /** The writer's input, which the card types into. */
    @Override
    public CharSequence getText() {
        // The value may be null before any input is set, and it then reads as empty.
        CharSequence input = viewModel.getInput().getValue();
        return input == null ? "" : input;
    }

    /** The text after the last white space. */
    @Override
    public CharSequence composingText() {
        CharSequence text = getText();
        // Example: "ab cd" gives start 3 and returns "cd", while "ab " returns an empty word.
        return text.subSequence(composingStart(text), text.length());
    }

    @Override
    public void showSuggestions(List<CharSequence> list, boolean selected, int index) {
        // The list is copied, so later changes to the caller's list do not touch the rows.
        suggestions = list == null ? Collections.<CharSequence>emptyList() : new ArrayList<>(list);
        selectedIndex = selected ? (short) index : -1;
        notifyDataSetChanged();
    }

    /** The suggestions listed. */
    public List<CharSequence> getSuggestions() {
        // showSuggestions replaces the list rather than changing it, so a view taken earlier keeps
        // the old items.
        return Collections.unmodifiableList(suggestions);
    }

    /** Takes suggestion {@code position}: to the listener, or in place of the composing word. */
    public void pick(int position) {
        // position must lie within the current list, or get throws.
        CharSequence picked = suggestions.get(position);
        // A listener takes the pick instead, and the text and rows are left as they were.
        if (transliterationListener != null) {
            transliterationListener.onTransliterationPicked(picked);
            return;
        }
        CharSequence text = getText();
        // Example: "ab cd" with "XY" picked becomes "ab XY", and refresh then lists the spellings
        // of "XY".
        viewModel.setInput(text.subSequence(0, composingStart(text)) + picked.toString());
        refresh();
    }

    private static int composingStart(CharSequence text) {
        int start = text.length();
        // Walks back over non-white chars. It returns the text's length when the text ends in
        // white space and 0 when the text has none.
        while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) {
            start--;
        }
        return start;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot must be false, since RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.keyboard_suggestion_item, parent, false);
        return new Row(view);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        row.text.setText(suggestions.get(position));
        row.text.setTypeface(null, position == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
        row.itemView.setOnClickListener(v -> {
            // The position is read at click time because rows may have moved since binding.
            // NO_POSITION, met while an update is pending, is ignored.
            int at = row.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                pick(at);
            }
        });
    }

    /** A suggestion in the row. */
    public static final class Row extends RecyclerView.ViewHolder {
        final TextView text;

        Row(View view) {
            super(view);
            text = view.findViewById(R.id.kbd_suggestion);
        }
    }
}
