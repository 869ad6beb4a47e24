/*
 * Takes a bitmap snapshot of a view and places it in an ImageView laid out at the view's position
 * inside a scene root, and also merges animators. createViewSnapshot builds a matrix from view
 * coordinates to scene-root coordinates, maps the view's bounds through it, and hands both to
 * captureViewBitmap, which draws the view with that matrix. The static flags gate the platform
 * calls each path uses by API level.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewTransitionUtils {
    public static final boolean atLeastKitKat = (Build.VERSION.SDK_INT >= 19);
    public static final boolean atLeastJellyBeanMr2 = (Build.VERSION.SDK_INT >= 18);
    public static final boolean atLeastPie = (Build.VERSION.SDK_INT >= 28);

    public static View createViewSnapshot(ViewGroup viewGroup, View view, View scrolledView) {
        Matrix matrix = new Matrix();
        // Offsets by the negated scroll of scrolledView, then chains the view-to-global and
        // global-to-scene-root transforms.
        matrix.setTranslate((float) (-scrolledView.getScrollX()), (float) (-scrolledView.getScrollY()));

        ViewUtilsKt.transformMatrixToGlobal(view, matrix);
        ViewUtilsKt.transformMatrixToLocal(viewGroup, matrix);

        float top = 0.0f;
        float left = 0.0f;
        float right = (float) view.getWidth();
        float bottom = (float) view.getHeight();

        RectF rectF;

        rectF = new RectF(left, top, right, bottom);

        // rectF now holds the view's bounds in viewGroup coordinates, which are rounded below for
        // layout.
        matrix.mapRect(rectF);

        int snapshotLeft = Math.round(rectF.left);
        int snapshotTop = Math.round(rectF.top);
        int snapshotRight = Math.round(rectF.right);

        int snapshotBottom = Math.round(rectF.bottom);

        ImageView imageView = new ImageView(view.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Called after the bounds are rounded because it appends translate and scale steps to
        // matrix. A null bitmap leaves the image view empty but still laid out.
        Bitmap bitmap = captureViewBitmap(view, matrix, rectF, viewGroup);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        // 1073741824 is MeasureSpec.EXACTLY, so the image view takes exactly the snapshot size.
        imageView.measure(View.MeasureSpec.makeMeasureSpec(snapshotRight - snapshotLeft, 1073741824), View.MeasureSpec.makeMeasureSpec(snapshotBottom - snapshotTop, 1073741824));
        imageView.layout(snapshotLeft, snapshotTop, snapshotRight, snapshotBottom);
        return imageView;
    }

    public static Bitmap captureViewBitmap(View view, Matrix matrix, RectF rectF, ViewGroup viewGroup) {
        boolean sceneRootAttached;
        boolean detached;
        int index;
        Bitmap bitmap;
        ViewGroup parent = null;
        // isAttachedToWindow needs API 19; below that level the view is treated as attached.
        if (atLeastKitKat) {
            detached = view.isAttachedToWindow() ^ true;
            if (viewGroup != null) {
                sceneRootAttached = viewGroup.isAttachedToWindow();
            } else {
                sceneRootAttached = false;
            }
        } else {
            detached = false;
            sceneRootAttached = false;
        }
        // A detached view is temporarily moved into the overlay so it can be drawn
        if (atLeastJellyBeanMr2 && detached) {
            // With no attached scene root, the detached view cannot be drawn through the overlay,
            // so no bitmap is made.
            if (!sceneRootAttached) {
                return null;
            }
            // Adding to the overlay removes the view from its parent, so the index is recorded to
            // put it back in the same place afterwards.
            parent = (ViewGroup) view.getParent();
            index = parent.indexOfChild(view);
            viewGroup.getOverlay().add(view);
        } else {
            index = 0;
        }
        int width = Math.round(rectF.width());
        int height = Math.round(rectF.height());
        if (width <= 0 || height <= 0) {
            bitmap = null;
        } else {

            // Scales each side by the ratio of 1048576 to the pixel count, capped at 1. A 2048 x
            // 1024 rect gives 0.5, so the bitmap is 1024 x 512.
            float min = Math.min(1.0f, 1048576.0f / ((float) (width * height)));
            int bitmapWidth = Math.round(((float) width) * min);
            int bitmapHeight = Math.round(((float) height) * min);
            // Moves the mapped rect's corner to the origin and applies the same scale, so the view
            // fills the bitmap.
            matrix.postTranslate(-rectF.left, -rectF.top);
            matrix.postScale(min, min);
            // API 28 and up record a Picture and make the bitmap from it; older levels draw
            // straight into a new ARGB_8888 bitmap.
            if (atLeastPie) {
                Picture picture = new Picture();
                Canvas canvas = picture.beginRecording(bitmapWidth, bitmapHeight);
                canvas.concat(matrix);
                view.draw(canvas);
                picture.endRecording();
                bitmap = Bitmap.createBitmap(picture);
            } else {
                Bitmap created = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(created);
                canvas.concat(matrix);
                view.draw(canvas);
                bitmap = created;
            }
        }
        // Returns the view to its original parent and index before the bitmap is returned.
        if (atLeastJellyBeanMr2 && detached) {
            viewGroup.getOverlay().remove(view);
            parent.addView(view, index);
        }
        return bitmap;
    }

    /**
     * Returns the other animator when one is null, null when both are, and otherwise a set that
     * starts both together.
     */
    public static Animator mergeAnimators(Animator animator, Animator animator2) {
        if (animator == null) {
            return animator2;
        }
        if (animator2 == null) {
            return animator;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{animator, animator2});
        return animatorSet;
    }
}
