/*
 * Restyles a settings category header each time the list binds it. After the standard binding, the
 * title view is looked up and, if it is a TextView, it gets a themed color, a small size and bold
 * type.
 */
package net.lorbetix.write.settings;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MyPreferenceCategory extends PreferenceCategory {
    public MyPreferenceCategory(Context context) {
        super(context);
    }

    public MyPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // The parent binding runs first, so the styling below is applied on top of what it set on
        // the title.
        super.onBindViewHolder(holder);
        View view;
        // A null holder leaves view null, and a missing title or one that is not a TextView leaves
        // title null, so the header is left unstyled and nothing throws.
        if (holder != null) {
            view = holder.findViewById(android.R.id.title);
        } else {
            view = null;
        }

        TextView title;
        if (view instanceof TextView) {
            title = (TextView)view;
        } else {
            title = null;
        }

        if (title != null) {
            Resources res = title.getResources();
            // The context's theme is passed to the color lookup so a theme-dependent color
            // resolves for the current theme.
            Context context = title.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            title.setTextColor(ResourcesCompat.getColor(res, 2131099957, context.getTheme()));
            // The size is in scaled pixels. Typeface.BOLD serves both the typeface
            // and the style flag.
            title.setTextSize(12.0F);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.BOLD);
        }
    }
}
