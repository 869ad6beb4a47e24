/*
 * Rebuilds a letter list adapter from the shared provider's letter items each time an observed
 * language code changes; null codes are ignored.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class LetterListObserver implements Observer<Short> {
    public final LetterListAdapter adapter;

    public LetterListObserver(LetterListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Short t) {
        if (t != null) {
            this.adapter.setItems(KeyboardLayoutProvider.instance.buildLetterItems(t.shortValue()));
            // setItems runs first, so the full refresh shows the new items.
            this.adapter.notifyDataSetChanged();
        }
    }
}
