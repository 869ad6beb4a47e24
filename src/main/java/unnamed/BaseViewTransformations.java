package unnamed;

import android.graphics.Matrix;
import android.view.View;

/** The View calls a transition makes, which ViewTransformations maps to the API 29 ones. */
public abstract class BaseViewTransformations {
    public abstract float getAlpha(View view);

    public abstract void setBounds(View view, int left, int top, int right, int bottom);

    public abstract void setAlpha(View view, float alpha);

    public abstract void setVisibility(View view, int visibility);

    public abstract void transformToGlobal(View view, Matrix matrix);

    public abstract void transformToLocal(View view, Matrix matrix);
}
