package unnamed

/** No rows: what the letters show while search results are listed. */
object EmptyItemList : ItemList<Nothing>, List<Nothing> by emptyList()
