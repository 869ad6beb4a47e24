/*
 * Reads textAllCaps from a widget's XML attributes and style, and applies it to the wrapped
 * TextView.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

/** Applies the AppCompat text attributes a widget was given (AppCompat's text helper): all caps. */
public final class AppCompatTextHelper {
    private final TextView view;

    public AppCompatTextHelper(TextView view) {
        this.view = view;
    }

    /** Loads the attributes. */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            // Checked first, so when the attribute is absent the view's current all-caps setting
            // stays as it is.
            if (a.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_textAllCaps)) {
                view.setAllCaps(a.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_textAllCaps, false));
            }
        } finally {
            // Placed in finally so the TypedArray is recycled even if reading throws.
            a.recycle();
        }
    }
}
