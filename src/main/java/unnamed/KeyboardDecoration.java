/*
 * Serves as the keyboard card's AdController. It hands out the card's own KeyboardView, reads the
 * theme from the app's default shared preferences, and ignores any input view it is offered.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.preference.PreferenceManager;

/** The decoration of the keyboard card's keyboard. */
public final class KeyboardDecoration implements AdController {
    private final KeyboardView keyboardView;

    public KeyboardDecoration(KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    public KeyboardView getKeyboardView() {
        return keyboardView;
    }

    @Override
    public KeyboardTheme readKeyboardTheme(Context context) {
        // The theme is read again from the default preferences on every call, so a changed setting
        // applies the next time the theme is asked for.
        return KeyboardThemeFactory.fromPreferences(PreferenceManager.getDefaultSharedPreferences(context), null);
    }

    /** The card's keyboard view stays part of the card: a rebuilt input view is not shown. */
    @Override
    public void attachInputView(View view) {
    }
}
