/*
 * Character card for a poem entry: the constructor inflates the card into itself and binds seven
 * child views, and bindContent fills them. The header goes through the inherited bindHeader, then
 * the source text and two resource strings are set. The getters return the bound views, three of
 * them as overrides of CharacterCardView accessors.
 */
package net.lorbetix.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.StringRes;

import net.lorbetix.write.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CharacterCardView;

public final class MyCardViewUncoloredPoem extends CharacterCardView {
    public final TextView title;
    public final TextView transliteration;
    public final TextView source;
    public final TextView translation;
    public final TextView charIcon;
    public final ImageButton overflow;
    public final View wrapper;

    public MyCardViewUncoloredPoem(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflate
        LayoutInflater.from(getContext()).inflate(2131624010, this, true);
        // Widget binding
        title = findViewById(R.id.label_character_detail);
        transliteration = findViewById(R.id.character_detail_transliteration);
        source = findViewById(R.id.character_detail_source);
        translation = findViewById(R.id.character_detail_translation);
        charIcon = findViewById(R.id.label_character_char);
        overflow = findViewById(R.id.detail_unlock);
        // wrapper is only bound here and returned by getWrapper; nothing in this class changes it.
        wrapper = findViewById(R.id.wrapper);
    }

    public final void bindContent(int typeId, int characterId, @NotNull CharSequence iconText, @NotNull CharSequence reconstructedSource, @StringRes int transliterationId, @StringRes int translationId) {
        // The superclass gets typeId, characterId and iconText and reaches the header views
        // through this card's getTitle, getCharIcon and getOverflow overrides.
        super.bindHeader(typeId, characterId, iconText);
        // Bind text
        source.setText(reconstructedSource);
        // Source is a ready CharSequence, while transliteration and translation are string
        // resource ids that TextView.setText(int) resolves.
        transliteration.setText(transliterationId);
        translation.setText(translationId);
    }

    @Override
    public TextView getTitle() {
        return title;
    }

    public final TextView getTransliteration() {
        return transliteration;
    }

    public final TextView getSource() {
        return source;
    }

    public final TextView getTranslation() {
        return translation;
    }

    @Override
    public TextView getCharIcon() {
        return charIcon;
    }

    @Override
    public ImageButton getOverflow() {
        return overflow;
    }

    public final View getWrapper() {
        return wrapper;
    }
}
