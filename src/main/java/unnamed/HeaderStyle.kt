package unnamed

/** The style of a group header: its colour. */
data class HeaderStyle(val color: Int)
