/*
 * Static set-up for the row under the keyboard keys: a horizontal list without item animations,
 * and a bind step that only makes the row visible.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The keyboard card's row under the keys: it lists the suggestions, and would take native ads
 * while the app is not licensed (the ad stand-ins never load one).
 */
public final class AdRecyclerManager {
    private AdRecyclerManager() {
    }

    public static void setupKeyboardAdRecyclerView(RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), RecyclerView.HORIZONTAL, false));
        // With no item animator, changed suggestions replace the old ones at once instead of
        // animating.
        recycler.setItemAnimator(null);
    }

    /** Shows the row of {@code holder}'s card; no ad is ever loaded into it. */
    public static void bind(KeyboardViewHolder holder, boolean unlocked, BottomPanel<?> panel, PanelHost host) {
        holder.adRecycler.setVisibility(View.VISIBLE);
    }
}
