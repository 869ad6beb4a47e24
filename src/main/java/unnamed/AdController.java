package unnamed;

import android.content.Context;
import android.view.View;

/**
 * What decorates a keyboard's input view: its theme, and where a rebuilt view goes. The system
 * keyboard service is its own (it shows the view in its window).
 */
public interface AdController {
    /** The keyboard theme the settings of {@code context} choose. */
    KeyboardTheme readKeyboardTheme(Context context);

    /** Shows {@code view}, a new input view built after the theme changed. */
    void attachInputView(View view);
}
