package unnamed

/**
 * The keyboards the state machine shows; the ids are those of [KeyboardHolder]. [mode] is the
 * editor's keyboard mode ([KeyboardTypeMapper]).
 */
interface KeyboardSwitcherActions {
    /** The letters (0). */
    fun showAlphabetKeyboard()

    /** The letters shifted by hand (1). */
    fun showAlphabetManualShifted(mode: Int)

    /** The letters shifted for a sentence start (2). */
    fun showAlphabetAutomaticShifted(mode: Int)

    /** The letters with capitals locked (3). */
    fun showAlphabetShiftLocked(mode: Int)

    /** The letters shifted while capitals are locked (4). */
    fun showAlphabetShiftLockShifted(mode: Int)

    /** The symbols (5). */
    fun showSymbols()

    /** The shifted symbols (6). */
    fun showSymbolsShifted()

    /** The abc keyboard (123): the other letters of the layout. */
    fun showAbcKeyboard()

    /** A second shift now would lock the capitals. */
    fun isDoubleTapShiftPending(): Boolean
}
