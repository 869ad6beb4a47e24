package unnamed

/** An entry of a card list: the view type that shows it, its text and a second text (a value, a subtitle). */
open class Item(val viewType: Int, val text: CharSequence? = null, val value: CharSequence? = null)
