/*
 * An input-method keyboard built on KeyboardServiceBase. It owns a layout helper, an input helper
 * and a view controller that it hands to the base class through getters. Word splitting goes
 * through suggestWords, which asks KeyboardLayoutProvider to segment the composing text using the
 * current subtype and the primary language from preferences. Both the argument order and the
 * subtype depend on the current layout name.
 */
package net.lorbetix.write.keyboard;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.DefaultInputPolicy;
import unnamed.InputHelper;
import unnamed.KeyboardLayoutProvider;
import unnamed.ScriptKeyboardLayouts;
import unnamed.KeyboardServiceBase;
import unnamed.KeyboardViewController;
import unnamed.LayoutHelper;

public final class NativeAmericanSystemKeyboard extends KeyboardServiceBase {
    public final LayoutHelper layoutHelper = new LayoutHelper(this);
    public final InputHelper inputHelper = new InputHelper(this);
    public final KeyboardViewController keyboardView;

    public NativeAmericanSystemKeyboard() {
        super(ScriptKeyboardLayouts.LAYOUT_SOURCE, DefaultInputPolicy.INSTANCE, 250L);
        // Field initializers run before this constructor body, so getLayoutHelper() already
        // returns the helper created above.
        this.keyboardView = new KeyboardViewController(this, this, this, getLayoutHelper(), this, getKeyboardHost(), this, false, 128, null);
        this.keyboardView.setOptionEnabled(false);
    }

    @Override
    public List<CharSequence> splitWords(String composing, short currentSubtype) {
        Intrinsics.checkNotNullParameter(composing, "composing");
        return suggestWords(composing, currentSubtype);
    }

    public final List<CharSequence> suggestWords(String composing, short currentSubtype) {
        // Empty input returns an empty list without reading the layout or preferences.
        if (composing.length() == 0) {
            return CollectionsKt.emptyList();
        }
        // The layout name is read on every call, so a layout switch changes the argument order
        // from the next call. A null name takes the second branch, with the primary language
        // first.
        String layout = getCurrentLayoutName();
        // Whether the layout name starts with "qwerty" decides the argument order. When it does,
        // the subtype comes before the primary language; otherwise the primary language comes
        // first.
        return layout != null && StringsKt.startsWith(layout, "qwerty", false) ? KeyboardLayoutProvider.instance.segmentText(composing, currentSubtype, getPreferences().getPrimaryLanguage()) : KeyboardLayoutProvider.instance.segmentText(composing, getPreferences().getPrimaryLanguage(), currentSubtype);
    }

    @Override
    public KeyboardViewController getKeyboardViewController() {
        return this.keyboardView;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public short getCurrentSubtype() {
        String layout = getCurrentLayoutName();
        // Only the exact, case-sensitive names "qwertycherokee" and "cherokee" give 51. Everything
        // else gives 52, including null, "Cherokee" and "qwertyother".
        return (short) (layout == null || !(layout.equals("qwertycherokee") || layout.equals("cherokee")) ? 52 : 51);
    }

    @Override
    public InputHelper getInputHelper() {
        return this.inputHelper;
    }
}
