package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener to be notified when an adapter view's item is selected.
 */
public abstract class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    
    /**
     * The view and row id are dropped, so subclasses receive only the parent and the position.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        onPositionSelected(parent, position);
    }

    /**
     * Clearing the selection triggers no callback to subclasses.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // nothing
    }


    /**
     * The item at the <code>position</code> index was selected
     * @param parent the adapter view
     * @param position selected item position.
     */
    public abstract void onPositionSelected(AdapterView<?> parent, int position);
}
