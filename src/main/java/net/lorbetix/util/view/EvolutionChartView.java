package net.lorbetix.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lorbetix.write.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import unnamed.CharacterInfo;
import unnamed.ChartNodeListener;
import unnamed.FontRecord;
import unnamed.Glyph;
import unnamed.NodeLabel;

/**
 * A letter's evolution as a row of glyphs, oldest first. A tap on a glyph selects it (the card shows
 * its texts); a tap on the selected one opens it.
 */
public final class EvolutionChartView extends HorizontalScrollView {
    private final LinearLayout row;
    private ChartNodeListener listener;
    private FontRecord fonts;
    private Glyph selectedNode;
    private CharacterInfo selectedInfo;

    public EvolutionChartView(@NotNull Context context) {
        this(context, null);
    }

    public EvolutionChartView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public final void setOnItemClickListener(@Nullable ChartNodeListener listener) {
        this.listener = listener;
    }

    public final void setFontResolver(@Nullable FontRecord fonts) {
        this.fonts = fonts;
    }

    /** The letter the selected glyph is, where the tables know it. */
    @Nullable
    public final CharacterInfo getFullInfoSelection() {
        return selectedInfo;
    }

    /** Shows {@code nodes}, {@code label}'s glyph selected. */
    public final void setData(@NotNull List<Glyph> nodes, @NotNull NodeLabel label) {
        row.removeAllViews();
        selectedNode = null;
        selectedInfo = null;
        for (Glyph node : nodes) {
            TextView button = new TextView(getContext());
            button.setText(node.getLabel().getText());
            button.setTypeface(fonts != null ? fonts.typefaceFor(node.getLabel().getTimePeriod().getAlphabetId()) : null);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
            button.setGravity(Gravity.CENTER);
            button.setMinWidth((int) (48 * button.getResources().getDisplayMetrics().density));
            button.setBackgroundResource(R.drawable.detail_selectable);
            button.setOnClickListener(v -> {
                ChartNodeListener chart = listener;
                if (chart == null) {
                    return;
                }
                if (node.equals(selectedNode)) {
                    chart.onNodeSelected(node);
                } else {
                    chart.bindNode(node, button);
                }
            });
            row.addView(button);
            if (node.getLabel().equals(label)) {
                select(true, node, button, null);
            }
        }
    }

    /** Marks {@code node} (shown by {@code button}) as the selected glyph, {@code info} the letter it is. */
    public final void select(boolean selected, @NotNull Glyph node, @NotNull TextView button, @Nullable CharacterInfo info) {
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setSelected(false);
        }
        button.setSelected(selected);
        selectedNode = selected ? node : null;
        selectedInfo = selected ? info : null;
    }

    public final void clear() {
        row.removeAllViews();
        listener = null;
        selectedNode = null;
        selectedInfo = null;
    }
}
