/*
 * The screen's action handler, host and word database, as cards and the keyboard use them.
 */
package unnamed

/** The writer screen as its cards and keyboard see it. */
interface Transcriptor {
    fun handleAction(code: Short, value: String): Boolean
    fun getHost(): PanelHost

    /** The word database behind the keyboard's suggestions. */
    fun getWordDatabase(): WordRepository = (getHost() as WriteViewModel).userRepository
}
