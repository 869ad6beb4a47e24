package unnamed

/** One letter as a list shows it (letters, favourites). */
data class LetterEntry(
    val alphabet: Short,
    val key: String,
    val unicode: String,
    val title: String?,
    val flags: Short = 0,
    val description: String? = null,
    val count: Int = 0,
    val note: String? = null,
    val order: Int = 0,
    val index: Int,
) {
    /** The Java form of the default arguments: mask bits 16..256 take the defaults of flags..order. */
    constructor(
        alphabet: Short, key: String, unicode: String, title: String?, flags: Short, description: String?, count: Int,
        note: String?, order: Int, index: Int, mask: Int, marker: Any?,
    ) : this(
        alphabet, key, unicode, title,
        if (mask and 16 != 0) 0 else flags,
        if (mask and 32 != 0) null else description,
        if (mask and 64 != 0) 0 else count,
        if (mask and 128 != 0) null else note,
        if (mask and 256 != 0) 0 else order,
        index,
    )
}
