/*
 * Keeps listeners in a LinkedHashSet, so each listener is held once and they stay in the order
 * they were added.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

/** A fragment where a selection is picked; it tells its listeners of each new selection. */
public abstract class SelectionPickerFragment<S> extends Fragment {
    protected final LinkedHashSet<SelectionListener<S>> selectionListeners = new LinkedHashSet<>();
}
