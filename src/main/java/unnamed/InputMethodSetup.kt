/*
 * Asks InputMethodManager and the secure settings whether the app's own input method is installed,
 * enabled and chosen, and opens the system screens that change this. Every lookup finds the app's
 * entry by package name. findCurrentInputMethod then compares that entry's id with the
 * DEFAULT_INPUT_METHOD setting. showKeyboardSetup sends a user who has not enabled the keyboard to
 * the settings screen and everyone else to the picker. Screens are launched through start.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager

/* Where the app's system keyboard stands with the system: installed, enabled, chosen. */

private fun Context.inputMethodManager(): InputMethodManager =
    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

/** The app's system keyboard in the list of input methods, or null. */
fun findInputMethodInfo(context: Context): InputMethodInfo? =
    context.inputMethodManager().inputMethodList.firstOrNull { it.packageName == context.packageName }

/** The input method is enabled in the system settings. */
fun InputMethodInfo.isEnabled(context: Context): Boolean =
    context.inputMethodManager().enabledInputMethodList.any { it.id == id }

/** Some layout (subtype) of the input method is enabled. */
fun InputMethodInfo.hasEnabledSubtypes(context: Context): Boolean =
    context.inputMethodManager().getEnabledInputMethodSubtypeList(this, false).isNotEmpty()

/** The app's system keyboard when it is the one chosen, else null. */
fun findCurrentInputMethod(context: Context): InputMethodInfo? {
    // The setting holds the default method's id and may be null. A null simply fails the id
    // comparison below, giving null.
    val current = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
    return findInputMethodInfo(context)?.takeIf { it.id == current }
}

/** Opens the input method settings; false when no screen answers. */
fun openInputMethodSettings(context: Context): Boolean = start(context, Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))

/** Shows the system's keyboard picker. */
fun showInputMethodPicker(context: Context) {
    context.inputMethodManager().showInputMethodPicker()
}

/** The settings while the system keyboard is not enabled, then the picker. */
fun showKeyboardSetup(context: Context) {
    // Comparing with true folds "not installed" (null) and "not enabled" into the same else
    // branch.
    if (findInputMethodInfo(context)?.isEnabled(context) == true) {
        showInputMethodPicker(context)
    } else {
        // The Boolean result is dropped, so a missing settings screen passes silently here.
        openInputMethodSettings(context)
    }
}

/**
 * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK for startActivity to work. An Activity keeps
 * the new screen in its own task.
 */
internal fun start(context: Context, intent: Intent): Boolean {
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
