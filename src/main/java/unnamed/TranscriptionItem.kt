/*
 * Immutable data for one output card, read only through getters; Source pairs the language option
 * behind the text with the title the card displays.
 */
package unnamed

/** What an output card shows: its row id, the script it is written in and its text. */
class TranscriptionItem(
    private val id: Long,
    private val source: Source,
    private val text: CharSequence,
    private val links: Boolean,
) {
    fun id(): Long = id
    fun getSource(): Source = source
    fun getText(): CharSequence = text
    /**
     * Reports the flag fixed at construction; nothing here changes it later.
     */
    fun hasLinks(): Boolean = links

    /** The script of the text and the title the card shows for it. */
    class Source(private val script: LanguageOption, private val title: CharSequence) {
        fun getScript(): LanguageOption = script
        fun getTitle(): CharSequence = title
    }
}
