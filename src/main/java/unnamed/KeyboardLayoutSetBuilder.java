package unnamed;

import android.view.inputmethod.InputMethodSubtype;

/** What the system keyboard's layout set is built from: size, layout and which keys show. */
public final class KeyboardLayoutSetBuilder {
    private int width;
    private int height;
    private InputMethodSubtype subtype;
    private boolean voiceInputKeyEnabled;
    private boolean languageSwitchKeyEnabled;
    private boolean splitLayoutEnabled;

    public KeyboardLayoutSetBuilder setKeyboardGeometry(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public KeyboardLayoutSetBuilder setSubtype(InputMethodSubtype subtype) {
        this.subtype = subtype;
        return this;
    }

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
}
