/*
 * Declares a two-method callback, and each call receives the one view that moved.
 */
package unnamed;

import android.view.View;

/** Told when a view is put on an overlay and taken off it. */
public interface ViewCallback {
    void onAttach(View view);

    void onDetach(View view);
}
