package net.lorbetix.util.view;

import android.content.Context;
import android.util.AttributeSet;

/** A card in the user's colours (preferences text_color and background_color) or in its own. */
public class MyCardViewColored extends MyCardView {
    private int textColor;

    public MyCardViewColored(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /** The background is painted only when it is the user's; the default one stays as styled. */
    public void setColors(int textColor, int backgroundColor, boolean usesDefaultTextColor, boolean usesDefaultBackground) {
        setTextColor(textColor);
        if (!usesDefaultBackground) {
            setCardBackgroundColor(backgroundColor);
        }
    }
}
