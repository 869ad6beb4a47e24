/*
 * Parcelable, so a selection source can be stored in a Bundle; createView gets the inflater,
 * parent, saved state, calendar constraints and the listener that is told of new selections.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;

/** What a picker selects (material's DateSelector): it makes the view the selection is typed in. */
public interface SelectionSource<S> extends Parcelable {
    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            CalendarConstraints constraints, SelectionListener<S> listener);
}
