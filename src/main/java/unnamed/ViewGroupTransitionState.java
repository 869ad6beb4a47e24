package unnamed;

import android.view.ViewGroup;

public class ViewGroupTransitionState {
    public ViewGroup host;
    public Runnable pendingAction;

    /**
     * The state lives in a view tag, so each view group has at most one current state.
     */
    public static ViewGroupTransitionState getCurrent(ViewGroup viewGroup) {
        return (ViewGroupTransitionState) viewGroup.getTag(androidx.transition.R.id.transition_current_scene);
    }
    public static void setCurrent(ViewGroup viewGroup, ViewGroupTransitionState state) {
        viewGroup.setTag(androidx.transition.R.id.transition_current_scene, state);
    }
    public void runPendingAction() {
        // Runs the action only while this is still the current state. An action of a replaced
        // state is dropped.
        if (getCurrent(host) == this) {
            Runnable runnable = this.pendingAction;
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
