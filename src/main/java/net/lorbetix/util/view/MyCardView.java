package net.lorbetix.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/** The card the writer's output rows are drawn on. */
public class MyCardView extends CardView {
    public MyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
