/*
 * Row holder for a suggestion: it fills a main text and a title text, and stores a payload string
 * as the row's tag so the click listener can read it back from the clicked view.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import kotlin.text.StringsKt;
import net.lorbetix.write.R;

public abstract class SuggestionViewHolder extends CharacterViewBase {
    public final View itemView;
    public final TextView displayText;
    public final TextView titleText;

    public SuggestionViewHolder(View view) {
        super(view);
        itemView = view;
        displayText = view.findViewById(R.id.tv_display);
        titleText = view.findViewById(R.id.tv_title_letter);
    }

    public final void setTagAndClick(View view, String payload, View.OnClickListener onClick) {
        view.setTag(payload);
        view.setOnClickListener(onClick);
    }

    public void bindDisplay(CharSequence displayPrimary, CharSequence titleLetter, String displaySecondary, String textToSend, View.OnClickListener onAppendListener, Typeface typeface) {
        displayText.setText(displayPrimary);
        // A null typeface falls back to Typeface.DEFAULT instead of leaving whatever font the view
        // had before.
        displayText.setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
        // The title uses titleLetter unless it is null or blank, otherwise displaySecondary; it is
        // hidden only when both are null or blank, e.g. titleLetter " " with displaySecondary "b"
        // shows "b".
        titleText.setText(titleLetter != null && !StringsKt.isBlank(titleLetter) ? titleLetter : displaySecondary);
        titleText.setVisibility(((titleLetter == null || StringsKt.isBlank(titleLetter)) && (displaySecondary == null || StringsKt.isBlank(displaySecondary))) ? View.GONE : View.VISIBLE);
        setTagAndClick(this.itemView, textToSend, onAppendListener);
    }

    public final void bindTagged(CharSequence displayPrimary, CharSequence displaySecondary, String displayTertiary, String textToSend, View.OnClickListener onAppendListener, Typeface typeface, Source tagExtra) {
        bindDisplay(displayPrimary, displaySecondary, displayTertiary, textToSend, onAppendListener, typeface);
        // The extra goes under a keyed tag, leaving the plain tag slot for the payload set by
        // bindDisplay.
        this.itemView.setTag(2131427428, tagExtra);
    }
}
