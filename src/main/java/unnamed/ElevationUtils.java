package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ElevationUtils {
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[] {android.R.attr.stateListAnimator};

    public static void applyBoundsOutline(final View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void applyElevationStateAnimator(final View view, float enabledElevation) {
        final int animDuration = view.getResources().getInteger(com.google.android.material.R.integer.app_bar_elevation_anim_duration);
        StateListAnimator sla = new StateListAnimator();

        // StateListAnimator uses the first state set that matches, in the order added. This more
        // specific set (enabled, can raise, not raised; a negative id means the state must be
        // absent) must come before plain enabled. The empty set comes last, matches everything
        // else, and drops elevation with no animation.
        sla.addState(new int[] {android.R.attr.enabled, com.google.android.material.R.attr.state_liftable, -com.google.android.material.R.attr.state_lifted},
                ObjectAnimator.ofFloat(view, "elevation", 0f).setDuration(animDuration));
        sla.addState(new int[] {android.R.attr.enabled},
                ObjectAnimator.ofFloat(view, "elevation", enabledElevation).setDuration(animDuration));
        sla.addState(new int[] {},
                ObjectAnimator.ofFloat(view, "elevation", 0f).setDuration(0));
        view.setStateListAnimator(sla);
    }

    public static void applyStateListAnimator(View view, AttributeSet attrs, int defStyleAttr,
                                       int defStyleRes) {
        Context context = view.getContext();
        // Index 0 below is the only attribute in STATE_LIST_ANIMATOR_ATTRS. The array is recycled
        // in finally even if inflation throws.
        TypedArray a = context.obtainStyledAttributes(attrs, STATE_LIST_ANIMATOR_ATTRS, defStyleAttr, defStyleRes);
        try {
            if (a.hasValue(0)) {
                StateListAnimator stateListAnimator =
                        AnimatorInflater.loadStateListAnimator(context, a.getResourceId(0, 0));
                view.setStateListAnimator(stateListAnimator);
            }
        } finally {
            a.recycle();
        }
    }
}
