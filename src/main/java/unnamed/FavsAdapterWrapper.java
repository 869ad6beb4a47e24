/*
 * Lets a FavsAdapter serve as a HistoryAdapter: update copies a state's entries into it, and
 * getAdapter hands back that same object typed as a RecyclerView adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FavsAdapterWrapper implements HistoryAdapter {
    public final FavsAdapter favsAdapter;
    public final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;

    public FavsAdapterWrapper(FavsAdapter favsAdapter) {
        this.favsAdapter = favsAdapter;
        this.adapter = favsAdapter;
    }

    @Override
    public void update(FavsState state) {
        List<Word> entries;
        if (state != null) {
            entries = state.getEntries();
        } else {
            entries = null;
        }
        // A null state and a null entry list both become an empty list, so the adapter is cleared
        // rather than left with old entries.
        favsAdapter.setItems(entries == null ? CollectionsKt.emptyList() : entries);
    }

    @Override
    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter() {
        return this.adapter;
    }
}
