package net.lorbetix.write.transliterator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import unnamed.Checks;

public final class TranscriptorLayoutManager extends StaggeredGridLayoutManager {
    // set when the adapter reports a range change, cleared once the item animations finish
    public boolean adapterChanged;

    public TranscriptorLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void F0(RecyclerView.h<?> oldAdapter, RecyclerView.h<?> newAdapter) {
        if (newAdapter != null) {
            newAdapter.P(new RecyclerView.j() {
                @Override
                public void f(int start, int count) {
                    super.f(start, count);
                    TranscriptorLayoutManager.this.adapterChanged = true;
                }
            });
        }

        m1();
    }

    @Override
    public void V0(final RecyclerView recyclerView, int start, int count) {
        Checks.checkNotNullParameter(recyclerView, "recyclerView");
        super.V0(recyclerView, start, count);
        l1(new Runnable() {
            @Override
            public final void run() {
                // Without an item animator the callback is never registered. Nothing here then
                // clears adapterChanged or calls w1.
                RecyclerView.m itemAnimator = recyclerView.getItemAnimator();
                if (itemAnimator != null) {
                    itemAnimator.q(new RecyclerView.m.a() {
                        @Override
                        public final void a() {
                            TranscriptorLayoutManager.this.adapterChanged = false;
                            TranscriptorLayoutManager.this.w1();
                        }
                    });
                }

            }
        });
    }

    @Override
    public void a1(RecyclerView.w recycler, RecyclerView.b0 state, int widthSpec, int heightSpec) {
        Checks.checkNotNullParameter(recycler, "recycler");
        Checks.checkNotNullParameter(state, "state");
        super.a1(recycler, state, widthSpec, heightSpec);
        // While adapterChanged is set, s0() is false, so x1 and F1 run on every a1 call until the
        // animations finish.
        if (!this.s0()) {
            this.x1();
            this.F1(this.o0(), this.W());
        }

    }

    @Override
    public boolean s0() {
        boolean result;
        // Forced false during an adapter change, whatever super would return.
        if (this.adapterChanged) {
            result = false;
        } else {
            result = super.s0();
        }

        return result;
    }
}
