package net.lorbetix.util.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import net.lorbetix.write.R
import unnamed.CharacterInfo
import unnamed.ChartNodeListener
import unnamed.FontRecord
import unnamed.Glyph
import unnamed.NodeLabel

/**
 * A letter's evolution as a row of glyphs, oldest first. A tap on a glyph selects it (the card shows
 * its texts); a tap on the selected one opens it.
 */
class EvolutionChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var listener: ChartNodeListener? = null
    private var fonts: FontRecord? = null
    private var selectedNode: Glyph? = null
    private var selectedInfo: CharacterInfo? = null

    init {
        addView(row)
    }

    fun setOnItemClickListener(listener: ChartNodeListener?) {
        this.listener = listener
    }

    fun setFontResolver(fonts: FontRecord?) {
        this.fonts = fonts
    }

    /** The letter the selected glyph is, where the tables know it. */
    fun getFullInfoSelection(): CharacterInfo? = selectedInfo

    /** Shows [nodes], [label]'s glyph selected. */
    fun setData(nodes: List<Glyph>, label: NodeLabel) {
        row.removeAllViews()
        selectedNode = null
        selectedInfo = null
        for (node in nodes) {
            val button = TextView(context).apply {
                text = node.label.text
                typeface = fonts?.typefaceFor(node.label.timePeriod.alphabetId)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
                gravity = Gravity.CENTER
                minWidth = (48 * resources.displayMetrics.density).toInt()
                setBackgroundResource(R.drawable.detail_selectable)
                setOnClickListener {
                    val chart = listener ?: return@setOnClickListener
                    if (node == selectedNode) chart.onNodeSelected(node) else chart.bindNode(node, this)
                }
            }
            row.addView(button)
            if (node.label == label) select(true, node, button, null)
        }
    }

    /** Marks [node] (shown by [button]) as the selected glyph, [info] the letter it is. */
    fun select(selected: Boolean, node: Glyph, button: TextView, info: CharacterInfo?) {
        for (i in 0 until row.childCount) row.getChildAt(i).isSelected = false
        button.isSelected = selected
        selectedNode = if (selected) node else null
        selectedInfo = if (selected) info else null
    }

    fun clear() {
        row.removeAllViews()
        listener = null
        selectedNode = null
        selectedInfo = null
    }
}
