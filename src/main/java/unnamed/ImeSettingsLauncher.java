/*
 * Tries the subtype settings screen first, scoped to one input method when info is given, and
 * falls back to the general input method settings.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;

/** Opens the settings of the system keyboard's layouts (subtypes). */
public final class ImeSettingsLauncher {
    private ImeSettingsLauncher() {
    }

    /** The subtype settings of {@code info}, or the input method settings when those do not open. */
    public static void launch(Activity activity, InputMethodInfo info) {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS);
        // Without info, the intent carries no input method id.
        if (info != null) {
            intent.putExtra(Settings.EXTRA_INPUT_METHOD_ID, info.getId());
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            InputMethodSetupKt.openInputMethodSettings(activity);
        }
    }
}
