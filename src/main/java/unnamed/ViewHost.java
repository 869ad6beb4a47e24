/*
 * Exposes the enable-keyboard section of the keyboard card as its two switches, the group whose
 * visibility tracks the keyboard's state, a play button and the secondary toggle's listener. Code
 * can then update that section without knowing the concrete layout.
 */
package unnamed;

import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

/** The views that let the user enable the system keyboard from the keyboard card. */
public interface ViewHost {
    /** Checked while the system keyboard is enabled; toggling opens the input method settings. */
    SwitchCompat getEnableKeyboardSwitch();

    /** Checked while layouts (subtypes) of the system keyboard are enabled. */
    SwitchCompat getSecondaryToggle();

    /** The enable-keyboard views, shown while the system keyboard is not enabled and chosen. */
    Group getEnableKbGroup();

    Button getPlayButton();

    /** The listener of the secondary toggle. */
    CompoundButton.OnCheckedChangeListener getCheckedListener();
}
