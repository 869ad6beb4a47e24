package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodSubtype;

import java.util.ArrayList;
import java.util.List;

/** The layouts (subtypes) the app's system keyboard declares. */
public final class SubtypeHelper {
    private final Context context;

    public SubtypeHelper(Context context) {
        this.context = context;
    }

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
}
