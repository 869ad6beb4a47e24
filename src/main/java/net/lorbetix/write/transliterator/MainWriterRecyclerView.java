/*
 * Gives a transcription view holder near the top of the list the first chance at each touch. The
 * holder at adapter position 0 is tried, or the one at position 1 if position 0 is not one. If it
 * reports the touch handled, the list never sees it; otherwise the list dispatches it as usual.
 */
package net.lorbetix.write.transliterator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.AbstractTranscriptionViewHolder;

public final class MainWriterRecyclerView extends RecyclerView {
    public MainWriterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        RecyclerView.ViewHolder first = this.findViewHolderForAdapterPosition(0);
        boolean handled;
        AbstractTranscriptionViewHolder holder;
        if (first instanceof AbstractTranscriptionViewHolder) {
            holder = (AbstractTranscriptionViewHolder)first;
        } else {
            holder = null;
        }

        // Position 1 is checked only when position 0 is not laid out or holds another holder type;
        // a position that is not laid out yields null.
        if (holder == null) {
            RecyclerView.ViewHolder second = this.findViewHolderForAdapterPosition(1);
            if (second instanceof AbstractTranscriptionViewHolder) {
                holder = (AbstractTranscriptionViewHolder)second;
            }
        }

        // the holder at position 0 or 1 may take the touch before the list does
        if (holder != null && event != null && holder.handleTouch(event)) {
            handled = true;
        } else {
            // A null event, or one the holder declines, takes the default dispatch.
            handled = super.dispatchTouchEvent(event);
        }

        return handled;
    }
}
