/*
 * Fragment that shows a date selection view built by its SelectionSource under the given
 * CalendarConstraints. newInstance stores both values in the arguments, onCreate reads them back
 * (preferring saved state), and onSaveInstanceState writes them under the same keys so they
 * survive recreation. onCreateView uses dateSelector directly, so it relies on onCreate having run
 * first. It forwards each selection change to the inherited selectionListeners.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;

public final class MaterialDatePickerFragment<S> extends SelectionPickerFragment<S> {
    /**
     * Each key serves both the arguments bundle and the saved-state bundle, which lets onCreate
     * read from either one.
     */
    private static final String CALENDAR_CONSTRAINTS_KEY = "CALENDAR_CONSTRAINTS_KEY";
    private static final String DATE_SELECTOR_KEY = "DATE_SELECTOR_KEY";

    public SelectionSource<S> dateSelector;
    public CalendarConstraints calendarConstraints;

    public static <T> MaterialDatePickerFragment<T> newInstance(SelectionSource<T> dateSelector, CalendarConstraints calendarConstraints) {
        MaterialDatePickerFragment<T> fragment = new MaterialDatePickerFragment<>();
        Bundle args = new Bundle();
        args.putParcelable(DATE_SELECTOR_KEY, dateSelector);
        args.putParcelable(CALENDAR_CONSTRAINTS_KEY, calendarConstraints);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(DATE_SELECTOR_KEY, dateSelector);
        outState.putParcelable(CALENDAR_CONSTRAINTS_KEY, calendarConstraints);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved state, as on first creation, the arguments are read instead, so the
        // fragment needs arguments like those newInstance sets.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        dateSelector = savedInstanceState.getParcelable(DATE_SELECTOR_KEY);
        calendarConstraints = savedInstanceState.getParcelable(CALENDAR_CONSTRAINTS_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return dateSelector.createView(inflater, container, savedInstanceState, calendarConstraints, new SelectionListener<S>() {
            @Override
            public void onSelectionChanged(S selection) {
                // Listeners are read at each change, so ones added after the view is created still
                // receive selections.
                for (SelectionListener<S> callback : selectionListeners) {
                    callback.onSelectionChanged(selection);
                }
            }
        });
    }
}
