package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import androidx.appcompat.widget.ThemeUtils;

public class AppCompatToggleButton extends ToggleButton {

    public final AppCompatTextHelper textHelper;

    public AppCompatToggleButton(Context context, AttributeSet attrs) {
        // Uses the platform toggle-button style attribute as the default.
        this(context, attrs, android.R.attr.buttonStyleToggle);
    }

    public AppCompatToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This runs after the super constructor and before textHelper is created.
        ThemeUtils.checkAppCompatTheme(this, getContext());

        textHelper = new AppCompatTextHelper(this);
        // textHelper gets the same attrs and defStyleAttr that the super constructor received.
        textHelper.loadFromAttributes(attrs, defStyleAttr);
    }
}
