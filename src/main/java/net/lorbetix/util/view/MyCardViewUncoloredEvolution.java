/*
 * Card view that keeps a horizontal pager of evolution stages and a seek bar on the same index.
 * The constructor builds the layout manager and the scroll listener, inflates the card, binds the
 * widgets and then creates the snap helper. bindAdapter must run before the pager shows items.
 * Slider moves arrive through onProgressChanged, which stores the index in position and
 * smooth-scrolls the pager. When position is negative, getPosition and resolvePosition rebuild it
 * from the pager's layout.
 */
package net.lorbetix.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.lorbetix.util.CenterZoomLayoutManager;
import net.lorbetix.write.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CharacterCardView;
import unnamed.EvolutionScrollListener;
import unnamed.EvolutionSnapHelper;
import unnamed.PageSelectedCallback;

public final class MyCardViewUncoloredEvolution extends CharacterCardView implements SeekBar.OnSeekBarChangeListener {
    public final TextView title;
    public final TextView charIcon;
    public final ImageButton overflow;

    public final AppCompatSeekBar evolutionSlider;
    public final RecyclerView viewPager;
    public final EvolutionScrollListener pageScrollListener;
    public final EvolutionSnapHelper snapHelper;
    public final LinearLayoutManager layoutManager;
    public View lastSnapView;
    /**
     * Current pager index, 0 by default; a negative value tells getPosition to work the index out
     * again from the pager.
     */
    public int position;

    public PageSelectedCallback onPageSelected;

    public MyCardViewUncoloredEvolution(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Assign
        layoutManager = new CenterZoomLayoutManager(context);
        pageScrollListener = new EvolutionScrollListener(this);
        // Inflate
        LayoutInflater.from(getContext()).inflate(2131623998, this, true);
        // Widget binding
        title = findViewById(R.id.label_character_detail);
        charIcon = findViewById(R.id.label_character_char);
        overflow = findViewById(R.id.detail_unlock);
        evolutionSlider = findViewById(R.id.sb_evolution_state);
        viewPager = findViewById(R.id.char_detail_evolution_pager);
        snapHelper = new EvolutionSnapHelper(this);
    }

    public static final int resolvePosition(MyCardViewUncoloredEvolution view) {
        return view.resolvePosition();
    }

    /**
     * Writes the field directly, so passing a negative value makes the next getPosition call
     * recompute the index.
     */
    public static final void setPosition(MyCardViewUncoloredEvolution view, int position) {
        view.position = position;
    }

    public final void setupSlider(int initialPosition, int max,
                                  @NotNull
                                        SeekBar.OnSeekBarChangeListener l) {
        // Assign
        setProgress(initialPosition);
        // Setup slider
        AppCompatSeekBar slider = evolutionSlider;
        // Max is set before progress because SeekBar clamps progress to the current max: with the
        // default max of 100, initialPosition 150 and max 200 would otherwise end up at 100.
        slider.setMax(max);
        slider.setProgress(initialPosition);
        // The listener is attached last, so l is not told about the initial progress set just
        // above.
        slider.setOnSeekBarChangeListener(l);
    }

    /**
     * @param position view pager item position to jump to
     */
    public final void jumpToPage(int position) {
        // Jump to page
        viewPager.scrollToPosition(position);
        // The jump is immediate, unlike the smooth scroll in scrollToPage, and position is not
        // updated here.
        viewPager.invalidate();
    }

    public final <T extends RecyclerView.ViewHolder> void bindAdapter(
            @NotNull RecyclerView.Adapter<T> adapter
    ) {
        // Set up pager
        viewPager.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(viewPager);
        viewPager.setAdapter(adapter);
        // Each call adds pageScrollListener again, so bindAdapter is meant to run once per card.
        viewPager.addOnScrollListener(pageScrollListener);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The slider value becomes the pager index unchanged; for example, progress 2 stores
        // position 2 and scrolls to item 2, for user drags and programmatic changes alike.
        setProgress(progress);
        scrollToPage(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Do nothing...
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Do nothing...
    }

    private void setProgress(int progress) {
        position = progress;
    }

    public final void scrollToPage(int position) {
        viewPager.smoothScrollToPosition(position);
    }

    public final int getPosition() {
        // Only a negative position is rebuilt; the result is clamped to 0..itemCount-1 and stored,
        // so later calls return it directly. With 5 items and -1 from resolvePosition, min(4, -1)
        // is -1 and max(0, -1) gives 0. An adapter must already be bound, because getAdapter() is
        // dereferenced.
        if(position < 0) {
            //noinspection ConstantConditions
            position = Math.max(0, Math.min(viewPager.getAdapter().getItemCount() - 1, resolvePosition()));
        }
        return position;
    }

    // Stored position first, then the last snapped view, the snap helper's view and the layout positions
    public final int resolvePosition() {
        int position = this.position;
        if(position >= 0) {
            return position;
        }
        if (lastSnapView != null) {
            position = layoutManager.getPosition(lastSnapView);
            if (position >= 0) {
                return position;
            }
        }

        // A source counts only if it maps to a non-negative adapter position; for example, a snap
        // view at position 3 returns 3 even when lastSnapView gave -1.
        View snapView = snapHelper.findSnapView(layoutManager);
        if(snapView != null) {
            position = layoutManager.getPosition(snapView);
            if (position >= 0) {
                return position;
            }
        }

        position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if(position >= 0) {
            return position;
        }

        position = layoutManager.findLastVisibleItemPosition();
        if(position >= 0) {
            return position;
        }

        // Nothing could be located, for example before the first layout; getPosition turns this
        // into 0.
        return -1;
    }

    @Override
    public TextView getCharIcon() {
        return charIcon;
    }

    @Override
    public ImageButton getOverflow() {
        return overflow;
    }

    @Override
    public TextView getTitle() {
        return title;
    }

    public final void setOnPageSelected(@Nullable PageSelectedCallback onPageSelected) {
        this.onPageSelected = onPageSelected;
    }

    public final PageSelectedCallback getOnPageSelected() {
        return onPageSelected;
    }

    public final AppCompatSeekBar getEvolutionSlider() {
        return evolutionSlider;
    }

    public final RecyclerView getViewPager() {
        return viewPager;
    }

    public final View getLastSnapView() {
        return lastSnapView;
    }

    public final void setLastSnapView(View view) {
        this.lastSnapView = view;
    }
}
