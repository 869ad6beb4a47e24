package unnamed

/**
 * The keyboards the state machine shows; the ids are those of [KeyboardHolder]. [mode] is the
 * editor's keyboard mode ([KeyboardTypeMapper]).
 */
interface KeyboardSwitcherActions {
    /** The letters (0). */
    fun showAlphabetKeyboard()

    /** The letters shifted by hand (1). */
    fun showTextKeyboard(mode: Int)

    /** The letters shifted for a sentence start (2). */
    fun showSymbolsPad(mode: Int)

    /** The letters with capitals locked (3). */
    fun showAlphabetShiftLocked(mode: Int)

    /** The letters shifted while capitals are locked (4). */
    fun showPhoneNumberPad(mode: Int)

    /** The symbols (5). */
    fun showShiftedKeyboard()

    /** The shifted symbols (6). */
    fun showSymbolsShifted()

    /** The abc keyboard (123): the other letters of the layout. */
    fun showSymbolKeyboard()

    /** A second shift now would lock the capitals. */
    fun isDoubleTapShiftPending(): Boolean
}
