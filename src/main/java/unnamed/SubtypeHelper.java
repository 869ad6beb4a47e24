/*
 * Reads the input method subtypes this app's keyboard declares, and relates them to the system's
 * current and enabled input methods through InputMethodManager.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.ArrayList;
import java.util.List;

/** The layouts (subtypes) the app's system keyboard declares. */
public final class SubtypeHelper {
    private final Context context;

    public SubtypeHelper(Context context) {
        this.context = context;
    }

    /**
     * Builds a new list on each call; when this app's input method info is not found, the list is
     * empty.
     */
    public List<InputMethodSubtype> getSubtypes() {
        ArrayList<InputMethodSubtype> subtypes = new ArrayList<>();
        InputMethodInfo info = InputMethodSetupKt.findInputMethodInfo(context);
        if (info != null) {
            for (int i = 0; i < info.getSubtypeCount(); i++) {
                subtypes.add(info.getSubtypeAt(i));
            }
        }
        return subtypes;
    }

    /** The system's current subtype when it is one of ours, else our first one, else null. */
    public InputMethodSubtype getCurrentSubtype() {
        List<InputMethodSubtype> subtypes = getSubtypes();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodSubtype current = imm.getCurrentInputMethodSubtype();
        // Compared with equals, not identity, so a subtype the system hands back still matches
        // ours.
        if (current != null && subtypes.contains(current)) {
            return current;
        }
        // With no declared subtypes, the result is null.
        return subtypes.isEmpty() ? null : subtypes.get(0);
    }

    /** Other input methods than ours are enabled. */
    public boolean hasOtherInputMethods() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            // Only the package is compared, so any other input method from this package counts as
            // ours; an empty enabled list gives false.
            if (!info.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
