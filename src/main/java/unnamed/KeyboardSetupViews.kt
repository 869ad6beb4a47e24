/*
 * Gives code the setup group, setup button and two switches without needing a concrete layout; the
 * checked-change listener may be null.
 */
package unnamed

import android.widget.Button
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group

/** The views that show whether the system keyboard is enabled and chosen, and lead to its setup. */
interface KeyboardSetupViews {
    fun setupGroup(): Group

    fun setupButton(): Button

    /** Checked while the system keyboard is the chosen one. */
    fun selectedSwitch(): SwitchCompat

    /** Checked while the system keyboard is enabled. */
    fun enabledSwitch(): SwitchCompat

    fun checkedChangeListener(): CompoundButton.OnCheckedChangeListener?
}
