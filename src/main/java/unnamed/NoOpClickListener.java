/*
 * A single shared click listener that does nothing. It serves as the snackbar action in
 * OutputCardHolder, where a listener is required but no response is needed.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE;

    static {
        NoOpClickListener listener
            = new NoOpClickListener();
        INSTANCE = listener;

    }

    @Override
    public final void onClick(View view) {
    }
}
