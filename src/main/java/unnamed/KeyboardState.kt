/*
 * Base for a source of four page keyboards, each of which may be null, with dispose releasing
 * them.
 */
package unnamed

/** The pages of a page keyboard: letters, their shifted set and the symbols. */
abstract class KeyboardState {
    abstract fun mainKeyboard(): PageKeyboard?

    abstract fun shiftedKeyboard(): PageKeyboard?

    abstract fun symbolsKeyboard(): PageKeyboard?

    abstract fun shiftedSymbolsKeyboard(): PageKeyboard?

    /** Lets go of the pages. */
    abstract fun dispose()
}
