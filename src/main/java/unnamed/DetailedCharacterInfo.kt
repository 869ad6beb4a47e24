/*
 * Keeps one table character's alphabet, text, title, spoken hint and row; as a data class it
 * compares by all five fields.
 */
package unnamed

/**
 * A character from the alphabet tables of [CharacterLookup]: [section] is the row it is listed in
 * (0 = the vowels), [pronunciation] a spoken hint ("gah") where the table has one.
 */
data class DetailedCharacterInfo(
    val alphabet: Short,
    override val unicode: String,
    override val title: String,
    val pronunciation: String?,
    val section: Int,
) : CharacterInfo {
    /**
     * Gives only the character, so string templates and joins print the letter itself.
     */
    override fun toString(): String = unicode
}
