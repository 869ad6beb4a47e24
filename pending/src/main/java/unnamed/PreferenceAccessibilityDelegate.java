package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public class PreferenceAccessibilityDelegate extends dl {
    /**
     * The RecyclerView instance.
     */
    public final RecyclerView recyclerView;

    /**
     * Field initializers run after super(recyclerView) returns, so this holds the superclass
     * delegate rather than the override below.
     */
    public final s9 defaultDelegate = super.n();

    public final s9 accessibilityDelegate = new s9() {

        @Override
        public void g(View host, xa info) {
            // Default info is filled in first so that the preference can adjust it.
            defaultDelegate.g(host, info);
            final int position = recyclerView.g0(host);
            final RecyclerView.h adapter = recyclerView.getAdapter();
            // For other adapters, and when no preference exists at the position, the default info
            // is left as is.
            if (!(adapter instanceof sj)) {
                return;
            }

            final sj preferenceAdapter = (sj) adapter;
            final Preference preference = preferenceAdapter.W(position);
            if (preference == null) {
                return;
            }

            preference.e0(info);
        }

        @Override
        public boolean j(View host, int action, Bundle args) {
            // Actions are handled entirely by the default delegate.
            return defaultDelegate.j(host, action, args);
        }
    };

    public PreferenceAccessibilityDelegate(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public s9 n() {
        return accessibilityDelegate;
    }
}
