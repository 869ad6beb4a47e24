package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** A scroll view that scrolls inside another. */
open class NestedScrollingView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs)
