/*
 * Picks the saveLayerAlpha overload by platform level and returns its save count. Only levels
 * strictly above API 21 use the flag-free form, so API 21 itself takes the explicit-flag path.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;

public class CanvasCompat
{

    public static int saveLayerAlphaCompat(
            Canvas canvas,
            float left,
            float top,
            float right,
            float bottom,
            int alpha)
    {

        if (Build.VERSION.SDK_INT > 21)
        {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        }

        // Older platforms take the save flags explicitly (31 = all flags)
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
    }

}
