/*
 * Picks letter pages and layout names by layout id, and fills a keyboard layout-set builder from
 * the settings and screen size. keyStyle and altKeyStyle read the same dimension resource in
 * pixels and pass it, with the typeface, to a page factory; altKeyStyle gives a page only for
 * layout 51. configureBuilder sets geometry, subtype, voice key, language-switch key and split
 * layout on the given builder and hands the same builder back. The shared instance holds no
 * changing state, so its methods may be called in any order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import kotlin.jvm.internal.Intrinsics;

/**
 * The keyboard layouts of each script: its letter pages, the system keyboard's layout set and how
 * that is built.
 */
public final class ScriptKeyboardLayouts {
    public static final ScriptKeyboardLayouts INSTANCE = new ScriptKeyboardLayouts();
    /**
     * One fixed source, the same object for every caller.
     */
    public static final KeyboardLayoutSource LAYOUT_SOURCE = KeyboardLayoutSources.DEFAULT;

    // Layout ids: 51 is the Cherokee QWERTY layout, 52 the Cree QWERTY layout.
    public final PageKeyboard keyStyle(Context ctx, short layoutId, Typeface typeface) {
        // Throws at once when ctx is null, before any resource is read.
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        int dimensionPixelSize = ctx.getResources().getDimensionPixelSize(2131165441);
        // This condition reduces to layoutId == 52, so only the Cree layout gets the compact
        // style; 51 and every other id get the full style.
        return layoutId != 51 && layoutId == 52
                ? ThemedKeyboardFactory.createThemedPage(-1, false, dimensionPixelSize, typeface, false, false, false, 112, null)
                : KeyboardFactory.createLetterPage(-1, false, dimensionPixelSize, typeface, false, false, false, false, 240, null);
    }

    /**
     * Where it gives a page, it passes -2 and a true fifth argument, where keyStyle's letter page
     * passes -1 and false.
     */
    public final PageKeyboard altKeyStyle(Context ctx, short layoutId, Typeface typeface) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        int dimensionPixelSize = ctx.getResources().getDimensionPixelSize(2131165441);
        // Only layout 51 has an alternate key style; any other id yields null.
        return layoutId != 51 ? null
                : KeyboardFactory.createLetterPage(-2, false, dimensionPixelSize, typeface, true, false, false, false, 224, null);
    }

    public final KeyboardLayoutSource getLayoutSource() {
        return LAYOUT_SOURCE;
    }

    public final String layoutName(short layoutId) {
        // Any id other than 51 or 52 falls back to "cherokee".
        return layoutId != 51 ? layoutId != 52 ? "cherokee" : "qwertycree" : "qwertycherokee";
    }

    /**
     * Always -1 for this layout group.
     */
    public final int getDefaultIndex() {
        return -1;
    }

    public final KeyboardLayoutSetBuilder configureBuilder(String str, KeyboardLayoutSetBuilder keyboardLayoutSetBuilder,
            Context ctx, SettingsValues settingsValues, int width, int height, SubtypeHelper subtypeHelper,
            boolean voiceInputKeyEnabled) {
        // The builder is changed in place and returned for chaining.
        Intrinsics.checkNotNullParameter(str, "str");
        Intrinsics.checkNotNullParameter(keyboardLayoutSetBuilder, "keyboardLayoutSetBuilder");
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(settingsValues, "settingsValues");
        Intrinsics.checkNotNullParameter(subtypeHelper, "subtypeHelper");
        // Every argument check has run by this point, so a null argument throws before the builder
        // changes.
        keyboardLayoutSetBuilder.setKeyboardGeometry(width, height);
        // The subtype is looked up under the fixed locale "en_US", whatever the layout is.
        keyboardLayoutSetBuilder.setSubtype(SubtypeLookup.findSubtype(subtypeHelper, "en_US", str));
        keyboardLayoutSetBuilder.setVoiceInputKeyEnabled(voiceInputKeyEnabled);
        // The language-switch key is shown unless the settings ask to hide it.
        keyboardLayoutSetBuilder.setLanguageSwitchKeyEnabled(!settingsValues.hidesLanguageSwitchKey());
        // Taken from the settings as is, unlike the language-switch flag above, which is inverted.
        keyboardLayoutSetBuilder.setSplitLayoutEnabled(settingsValues.isSplitLayoutEnabled());
        return keyboardLayoutSetBuilder;
    }
}
