package unnamed

/** The rows the character list shows. */
interface ItemList<out T : ListItem> : List<T>
