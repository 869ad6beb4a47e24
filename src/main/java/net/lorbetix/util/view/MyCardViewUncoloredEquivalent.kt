package net.lorbetix.util.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import net.lorbetix.write.R

/** A plain card of one character: the character large, its label and its number beside it, and an overflow button. */
class MyCardViewUncoloredEquivalent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {
    private val character = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
        minWidth = (48 * resources.displayMetrics.density).toInt()
        gravity = Gravity.CENTER
    }
    private val label = TextView(context)
    private val decimal = TextView(context).apply { setTextColor(context.resources.getColor(R.color.text_meta)) }

    val overflow: ImageButton = ImageButton(context).apply {
        setImageResource(R.drawable.ic_more_actions)
        setBackgroundColor(0)
        contentDescription = context.getString(R.string.list_action_more)
    }

    init {
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(label)
            addView(decimal)
        }
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(character)
            addView(texts, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(overflow)
        })
    }

    fun setupChar(text: CharSequence) {
        character.text = text
    }

    fun setLabels(label: String?, decimalText: String?) {
        this.label.text = label
        decimal.text = decimalText
    }
}
