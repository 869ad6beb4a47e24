package unnamed

/** The screen that lists letters: it follows the fast scroll index and opens the letters' details. */
interface LetterSource : net.lorbetix.scrollindex.FastScrollIndex.Listener, DetailOpener {
    /** One pool for the rows' holders, shared by the screen's lists. */
    val viewPool: androidx.recyclerview.widget.RecyclerView.RecycledViewPool
}
