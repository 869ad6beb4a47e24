/*
 * A data class, so equality and hashing cover all eight values. The secondary constructor mirrors
 * Kotlin's default-argument form: each set mask bit swaps the passed value for its default. For
 * example, mask 24 (8 + 16) nulls transliteration and pronunciation but keeps description, order
 * and id.
 */
package unnamed

/**
 * A character the tables do not know, built from what the caller has: its alphabet, text and title.
 * Java passes the default-argument form `(alphabet, unicode, title, null, null, null, 0, 0L, mask, null)`.
 */
data class FallbackCharacterInfo(
    val alphabet: Short,
    override val unicode: String,
    override val title: String,
    val transliteration: String? = null,
    val pronunciation: String? = null,
    val description: String? = null,
    val order: Int = 0,
    val id: Long = 0L,
) : CharacterInfo {
    /** Bits 8, 16, 32, 64 and 128 of [mask] take the defaults of the last five parameters. */
    constructor(
        alphabet: Short, unicode: String, title: String, transliteration: String?, pronunciation: String?,
        description: String?, order: Int, id: Long, mask: Int, marker: Any?,
    ) : this(
        alphabet, unicode, title,
        if (mask and 8 != 0) null else transliteration,
        if (mask and 16 != 0) null else pronunciation,
        if (mask and 32 != 0) null else description,
        if (mask and 64 != 0) 0 else order,
        if (mask and 128 != 0) 0L else id,
    )

    /**
     * Returns only the text, so a concatenation or log shows the character itself instead of the
     * generated listing of every field.
     */
    override fun toString(): String = unicode
}
