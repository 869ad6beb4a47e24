package unnamed

/** A choice and how many events it covers. */
data class RankedItem<T>(val count: Int, val item: T?)
