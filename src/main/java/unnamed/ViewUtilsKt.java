/*
 * Forwards matrix conversions between a view's local and global coordinates to one
 * ViewTransformations instance. That instance is created when the class loads and shared by every
 * call.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

/** View calls for transitions, made through the API 29 forms. */
public final class ViewUtilsKt {
    /**
     * Typed as the base class, so callers depend only on transformToGlobal and transformToLocal.
     */
    private static final BaseViewTransformations IMPL = new ViewTransformations();

    private ViewUtilsKt() {
    }

    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        IMPL.transformToGlobal(view, matrix);
    }

    public static void transformMatrixToLocal(View view, Matrix matrix) {
        IMPL.transformToLocal(view, matrix);
    }
}
