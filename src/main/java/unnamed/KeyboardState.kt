package unnamed

/** The pages of a page keyboard: letters, their shifted set and the symbols. */
abstract class KeyboardState {
    abstract fun mainKeyboard(): KeyboardView2?

    abstract fun shiftedKeyboard(): KeyboardView2?

    abstract fun symbolsKeyboard(): KeyboardView2?

    abstract fun shiftedSymbolsKeyboard(): KeyboardView2?

    /** Lets go of the pages. */
    abstract fun dispose()
}
