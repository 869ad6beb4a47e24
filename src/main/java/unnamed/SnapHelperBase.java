/*
 * Base class that snaps a RecyclerView's scrolling to item positions. After attachToRecyclerView,
 * a fast enough fling on either axis starts a smooth scroll to the position that the subclass
 * picks in findTargetSnapPosition. When any ordinary scroll comes to rest, the scroll listener
 * moves the view found by findSnapView by the offset from calculateScrollDistance. The
 * recyclerView and scroller fields are shared by all of these paths and are set only by
 * attachToRecyclerView, so it must be called first.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SnapHelperBase extends RecyclerView.OnFlingListener {
    public RecyclerView recyclerView;
    public Scroller scroller;
    /**
     * The scrolling flag records whether real movement happened since the last idle state, so a
     * snap runs only after the list has moved and not on every idle notification.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public boolean scrolling = false;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // State 0 is SCROLL_STATE_IDLE. The snap's own smooth scroll sets the flag again; when
            // it settles, the distance left is zero, so no further scroll starts.
            if (newState == 0 && scrolling) {
                scrolling = false;
                snapToTargetExistingView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only nonzero deltas count as movement, so onScrolled(0, 0) calls made after layout
            // never trigger a snap.
            if (dx != 0 || dy != 0) {
                scrolling = true;
            }
        }
    };
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        } else {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) {
                return false;
            } else {
                int minFlingVelocity = this.recyclerView.getMinFlingVelocity();
                // Example: with a minimum fling velocity of 50, velocities (30, -80) pass because
                // 80 > 50, while (50, 50) are rejected because neither is strictly greater.
                // Returning false leaves the fling to RecyclerView's default handling.
                return (Math.abs(velocityY) > minFlingVelocity || Math.abs(velocityX) > minFlingVelocity) && this.startSmoothScroll(layoutManager, velocityX, velocityY);
            }
        }
    }

    public void attachToRecyclerView( RecyclerView recyclerView) {
        // Attaching to the same view again does nothing, so listeners are never added twice; a
        // previous view has its listeners removed first.
        if (this.recyclerView != recyclerView) {
            if (this.recyclerView != null) {
                destroyCallbacks();
            }

            this.recyclerView = recyclerView;
            // Passing null only detaches: the old callbacks are removed and no new ones are set.
            if (this.recyclerView != null) {
                setupCallbacks();
                // The scroller never moves the view; calculateFlingDistance only uses it to
                // predict where a fling would end.
                scroller = new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
                // Snaps at once, so a list attached while resting between snap positions is
                // aligned immediately.
                snapToTargetExistingView();
            }

        }
    }

    public int[] calculateFlingDistance(int velocityX, int velocityY) {
        int[] r = new int[2];
        // The fling starts at the origin with unbounded limits, so its final position equals the
        // raw travel on each axis, returned as {x, y}.
        scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
        r[0] = scroller.getFinalX();
        r[1] = scroller.getFinalY();
        return r;
    }

    @Deprecated
    public LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Layout managers that are not scroll vector providers get null here, which makes
        // startSmoothScroll report the fling as unhandled.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        } else {
            return new LinearSmoothScroller(this.recyclerView.getContext()) {
                @Override
                public void onTargetFound( View targetView, RecyclerView.State state,  RecyclerView.SmoothScroller.Action action) {
                    // If the helper has been detached, this step adds no update and the scroll
                    // keeps its default motion.
                    if (recyclerView == null) {
                        return;
                    }
                    int[] snapDistances = calculateScrollDistance(recyclerView.getLayoutManager(), targetView);
                    int dx = snapDistances[0];
                    int dy = snapDistances[1];
                    // The time is sized for the longer axis: dx = 120 and dy = -300 use the
                    // deceleration time for 300 px on both axes.
                    int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                    if (time > 0) {
                        action.update(dx, dy, time, this.mDecelerateInterpolator);
                    }
                }

                @Override
                public float calculateSpeedPerPixel( DisplayMetrics displayMetrics) {
                    // Example: at densityDpi 400, each pixel takes 0.25 ms, so a 1000 px scroll is
                    // timed at 250 ms.
                    return 100.0F / (float)displayMetrics.densityDpi;
                }
            };
        }
    }

    public RecyclerView.SmoothScroller createSmoothScroller( RecyclerView.LayoutManager layoutManager) {
        // Subclasses can override this to supply another scroller; a null result makes
        // startSmoothScroll return false.
        return this.createSnapScroller(layoutManager);
    }

    /**
     * Expects recyclerView to be non-null; attachToRecyclerView calls this only while a previous
     * view is set.
     */
    public final void destroyCallbacks() {
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.setOnFlingListener(null);
    }

    public abstract int[] calculateScrollDistance( RecyclerView.LayoutManager layoutManager, View targetView);
    public abstract View findSnapView( RecyclerView.LayoutManager layoutManager);
    public abstract int findTargetSnapPosition( RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY);

    public final void setupCallbacks() {
        // Only one fling listener can be set on a view, so attaching to a view that already has
        // one throws instead of replacing it.
        if (recyclerView.getOnFlingListener() != null) {
            throw new IllegalStateException("An instance of OnFlingListener already set.");
        } else {
            recyclerView.addOnScrollListener(this.scrollListener);
            recyclerView.setOnFlingListener(this);
        }
    }

    public final boolean startSmoothScroll( RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Checked here as well as in createSnapScroller, so a scroller from an overriding subclass
        // is also never started without a scroll vector provider.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return false;
        } else {
            RecyclerView.SmoothScroller smoothScroller = this.createSmoothScroller(layoutManager);
            if (smoothScroller == null) {
                return false;
            } else {
                int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // -1 is RecyclerView.NO_POSITION, so when the subclass finds no target the fling
                // is reported as unhandled.
                if (targetPosition == -1) {
                    return false;
                } else {
                    smoothScroller.setTargetPosition(targetPosition);
                    layoutManager.startSmoothScroll(smoothScroller);
                    return true;
                }
            }
        }
    }

    /**
     * Each missing piece (view, layout manager or snap view) ends the method quietly with nothing
     * to align.
     */
    public void snapToTargetExistingView() {
        if (this.recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                View snapView = this.findSnapView(layoutManager);
                if (snapView != null) {
                    int[] snapDistance = this.calculateScrollDistance(layoutManager, snapView);
                    // A view that is already aligned gives {0, 0} and starts no scroll, which ends
                    // the snap cycle started by the scroll listener.
                    if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                        this.recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1]);
                    }

                }
            }
        }
    }
}
