package unnamed

/** Letter groups as a keyboard or a list section offers them. */
interface GroupSource<T> {
    /** The groups shown when the user has not asked for all of them. */
    fun filtered(): GroupSource<T>
}
