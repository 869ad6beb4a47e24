package net.lorbetix.write.transliterator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class TranscriptorLayoutManager extends StaggeredGridLayoutManager {
    // set when the adapter reports a range change, cleared once the item animations finish
    public boolean adapterChanged;
    // the observer on the current adapter, taken off when the adapter is replaced
    private RecyclerView.AdapterDataObserver removalObserver;

    public TranscriptorLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        if (oldAdapter != null && removalObserver != null) {
            oldAdapter.unregisterAdapterDataObserver(removalObserver);
        }
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(removalObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeRemoved(int start, int count) {
                    super.onItemRangeRemoved(start, count);
                    TranscriptorLayoutManager.this.adapterChanged = true;
                }
            });
        }

        invalidateSpanAssignments();
    }

    @Override
    public void onItemsRemoved(final RecyclerView recyclerView, int start, int count) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onItemsRemoved(recyclerView, start, count);
        postOnAnimation(new Runnable() {
            @Override
            public final void run() {
                // Without an item animator the callback is never registered. Nothing here then
                // clears adapterChanged or calls requestLayout.
                RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                if (itemAnimator != null) {
                    itemAnimator.isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                        @Override
                        public final void onAnimationsFinished() {
                            TranscriptorLayoutManager.this.adapterChanged = false;
                            TranscriptorLayoutManager.this.requestLayout();
                        }
                    });
                }

            }
        });
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        // While adapterChanged is set, isAutoMeasureEnabled() is false, so the size stays as it is on
        // every onMeasure call until the animations finish.
        if (!this.isAutoMeasureEnabled()) {
            this.requestSimpleAnimationsInNextLayout();
            this.setMeasuredDimension(this.getWidth(), this.getHeight());
        }

    }

    @Override
    public boolean isAutoMeasureEnabled() {
        boolean result;
        // Forced false during an adapter change, whatever super would return.
        if (this.adapterChanged) {
            result = false;
        } else {
            result = super.isAutoMeasureEnabled();
        }

        return result;
    }
}
