/*
 * Binds one character record to a card view and wires up its tap and overflow-menu handling. The
 * constructor finds the card inside the parent view and, on API 21 or later, tints the overflow
 * icon. bindCharacter resolves the character's info, creates or reuses one click listener, and
 * fills in the card's glyph and labels. release hands that listener's cleanup back to it, so it
 * only has an effect after bindCharacter has run.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import net.lorbetix.util.view.MyCardViewUncoloredEquivalent;
import net.lorbetix.write.R;

public final class CharacterCardViewHolder extends CharacterViewBase {
    public final MyCardViewUncoloredEquivalent cardView;
    public CharacterClickListener clickHandler;
    public final View parentView;
    public final OpenLetterListener listener;

    public CharacterCardViewHolder(View parent, OpenLetterListener listener) {
        super(parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.parentView = parent;
        this.listener = listener;
        View v = parent.findViewById(R.id.cv_equivalent);
        Intrinsics.checkNotNullExpressionValue(v, "parent.findViewById(R.id.cv_equivalent)");
        this.cardView = (MyCardViewUncoloredEquivalent) v;
        // Drawable.setTint exists only from API 21, so older devices keep the overflow icon
        // untinted.
        if (Build.VERSION.SDK_INT >= 21) {
            Drawable overflowTint = this.cardView.getOverflow().getDrawable();
            Context context = this.cardView.getOverflow().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "card.overflow.context");
            overflowTint.setTint(context.getResources().getColor(R.color.text_meta));
        }
    }

    public final void bindCharacter(CharacterData data, SpannableStringBuilder displayCharacter, BillingProvider billing) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(displayCharacter, "displayCharacter");
        Intrinsics.checkNotNullParameter(billing, "b");
        short script = data.getScript();
        CharacterInfo info = CharacterLookup.find(script, data.getCharacterId());
        // When the lookup finds nothing, fallback info is built from the record itself. Its label
        // falls back to the script number as text, so script 7 with no label shows "7".
        if (info == null) {
            String label = data.getLabel();
            if (label == null) {
                label = String.valueOf(data.getScript());
            }
            info = new FallbackCharacterInfo(script, data.getCharacterId(), label, null, null, null, 0, 0L, 248, null);
        }
        AlphabetLetter<CharacterInfo> key = new AlphabetLetter<>(data.getScript(), info);
        // Reuse the existing click handler when there is one, else create it.
        CharacterClickListener listener = this.clickHandler;
        if (listener != null) {
            listener.update(this.listener, billing, key, data.getTag());
        } else {
            listener = new CharacterClickListener(this.listener, billing, key, data.getTag(), false, 16, null);
        }
        // Keeping the listener in the field lets later binds update it in place and lets release
        // reach it.
        this.clickHandler = listener;
        this.cardView.setupChar(displayCharacter);
        String label = data.getLabel();
        String decText = data.getDecimalText();
        this.cardView.setLabels(label, decText);
        // The card body and its overflow icon share the same listener.
        this.cardView.setOnClickListener(this.clickHandler);
        this.cardView.getOverflow().setOnClickListener(this.clickHandler);
        // 0 is View.VISIBLE, so the overflow icon is shown again on every bind.
        this.cardView.getOverflow().setVisibility(0);
    }

    @Override
    public void release() {
        // clickHandler is null until the first bind, so release then does nothing.
        CharacterClickListener characterClickListener = this.clickHandler;
        if (characterClickListener != null) {
            characterClickListener.release();
        }
    }
}
