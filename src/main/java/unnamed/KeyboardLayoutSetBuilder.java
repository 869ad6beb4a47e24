/*
 * Collects the keyboard's size, subtype and key options through chained setters, then turns them
 * into a KeyboardLayoutHolder. build takes the layout-set name from the subtype's extra value and
 * falls back to the name given at construction. It divides the height among the rows to get a key
 * height for the holder, which also gets the constructor's source, texts and typeface.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.inputmethod.InputMethodSubtype;

/**
 * What the system keyboard's layout set is built from: size, layout and which keys show
 * (ScriptKeyboardLayouts.configureBuilder); {@link #build()} gives its loader.
 */
public final class KeyboardLayoutSetBuilder {
    private final Context context;
    private final KeyboardLayoutSource provider;
    private final TextsTableProvider texts;
    private final String layoutName;
    private final Typeface typeface;
    private int width;
    private int height;
    private InputMethodSubtype subtype;
    private boolean voiceInputKeyEnabled;
    private boolean languageSwitchKeyEnabled;
    private boolean splitLayoutEnabled;

    /** @param layoutName the layout set used when no subtype is set */
    public KeyboardLayoutSetBuilder(Context context, KeyboardLayoutSource provider, TextsTableProvider texts,
            String layoutName, Typeface typeface) {
        this.context = context;
        this.provider = provider;
        this.texts = texts;
        this.layoutName = layoutName;
        this.typeface = typeface;
    }

    /**
     * Returns this so calls chain; build later divides the height among the rows.
     */
    public KeyboardLayoutSetBuilder setKeyboardGeometry(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * A null subtype, the initial value, makes build use the constructor's layout name.
     */
    public KeyboardLayoutSetBuilder setSubtype(InputMethodSubtype subtype) {
        this.subtype = subtype;
        return this;
    }

    /** The app's layouts have no voice key, no language key and no split form: these only record the wish. */
    public KeyboardLayoutSetBuilder setVoiceInputKeyEnabled(boolean enabled) {
        this.voiceInputKeyEnabled = enabled;
        return this;
    }

    public KeyboardLayoutSetBuilder setLanguageSwitchKeyEnabled(boolean enabled) {
        this.languageSwitchKeyEnabled = enabled;
        return this;
    }

    public KeyboardLayoutSetBuilder setSplitLayoutEnabled(boolean enabled) {
        this.splitLayoutEnabled = enabled;
        return this;
    }

    /**
     * The loader of the subtype's layout set (or of the builder's), its rows sharing the height;
     * the width is the screen's, which the keyboard view fills.
     */
    public KeyboardLayoutHolder build() {
        // A subtype without the layout-set extra value also yields null here and falls back the
        // same way.
        String name = subtype != null ? subtype.getExtraValueOf(SubtypeLookup.KEYBOARD_LAYOUT_SET) : null;
        // This is integer division, so a height of 800 over 4 rows gives 200-pixel keys. A result
        // of 0 makes the holder keep its resource key height.
        return new KeyboardLayoutHolder(context, provider, name != null ? name : layoutName, texts,
                height / KeyboardDimensions.ROWS, typeface);
    }
}
