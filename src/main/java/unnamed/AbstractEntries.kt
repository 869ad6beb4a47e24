package unnamed

/**
 * An alphabet: its letters, found by their glyphs. With [ignoreCase], upper- and lower-case
 * glyphs find the same letter.
 */
abstract class AbstractEntries<T : Letter>(
    val ignoreCase: Boolean,
    val defaults: LetterDefaults,
    val mode: LetterModes
) : Dictionary<T> {
    abstract fun getAllLetters(): Array<T>

    /** The index of the letter that a code of [block] stands for. */
    abstract fun resolveIndex(block: IndexBlock, idx: Int, lastIndex: Int): Int

    private val byGlyph: LookupTable<T> by lazy { getAllLetters().map { it.symbol to it }.toLookupTable(ignoreCase) }

    /** The letter written as [key], or null. */
    open fun findByKey(key: CharSequence): T? = byGlyph.valueOf(key)

    override fun valueOf(key: CharSequence): T? = findByKey(key)

    override val maxKeyLength: Int
        get() = byGlyph.maxKeyLength
}
