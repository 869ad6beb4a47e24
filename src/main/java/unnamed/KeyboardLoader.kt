package unnamed

/** Builds the keyboards of a layout set by id (KeyboardHolder's ids). */
interface KeyboardLoader {
    /** Keyboard [id], with what went wrong on the way (another keyboard then stands in for it). */
    fun load(id: Int, uniqueKeysCache: UniqueKeysCache): Pair<List<Throwable>, KeyboardModel>

    /** The id of the keyboard last loaded, or -1. */
    val loadedId: Int
}
