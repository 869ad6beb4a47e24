/*
 * Search-hit letter for one result list; its name is simply its text, so both show the same
 * characters.
 */
package unnamed

/**
 * A search hit: the text of a character ([text], shown in the font of alphabet [font]) and its title.
 * [id] is unique within one result list.
 */
data class Source(override val id: Int, override val font: Short, override val text: String, override val title: String) :
    TransliterationLetter {
    override val name: String get() = text
}
