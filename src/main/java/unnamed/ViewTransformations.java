/*
 * Forwards alpha, visibility, bounds and matrix changes to View's transition-specific methods.
 * These are kept apart from the values that app code sets through setAlpha and setVisibility.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public class ViewTransformations extends BaseViewTransformations {

    @Override
    public float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setBounds(View view, int left, int top, int right, int bottom) {
        // Sets all four edges in one call instead of four separate setters.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public void setVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public void transformToGlobal(View view, Matrix matrix) {
        // Maps the matrix from this view's local coordinates to global coordinates;
        // transformToLocal below does the reverse.
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void transformToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
