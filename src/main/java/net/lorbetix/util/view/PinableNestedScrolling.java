/*
 * NestedScrollView that turns nested scrolling on when it is built. The three onNestedScroll
 * overloads pass every argument straight to NestedScrollView, so scrolling behaves as in the base
 * class.
 */
package net.lorbetix.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.widget.NestedScrollView;

public final class PinableNestedScrolling extends NestedScrollView {
    public PinableNestedScrolling(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs after super(context, attrs), so it overrides any nested-scrolling setting that came
        // from the layout attributes.
        enableNestedScrolling();
    }

    public final void enableNestedScrolling() {
        setNestedScrollingEnabled(true);
    }

    @Override
    public void onNestedScroll(@NotNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NotNull int[] consumed) {
        // Only delegates; the base class fills in consumed.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    @Override
    public void onNestedScroll(@NotNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onNestedScroll(@NotNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
}
