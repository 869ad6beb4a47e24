/*
 * Supplies empty start and repeat callbacks, so subclasses must implement only onAnimationEnd.
 */
package unnamed;

import android.view.animation.Animation;

public abstract class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
