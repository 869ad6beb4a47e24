/*
 * A composite feature whose key, label and string form are all its own symbol. The parent keeps
 * the base sound it falls back to, and the flags and description are stored as given.
 */
package unnamed

/** A sound written with its own IPA symbol that degrades to the sound it is based on. */
class Phone @JvmOverloads constructor(
    override val unicode: String,
    override val parent: Feature,
    val flags: Int,
    val description: String? = null
) : CompositeFeature {
    override val key: String
        get() = unicode

    override val label: String
        get() = unicode

    override fun toString(): String = unicode
}
