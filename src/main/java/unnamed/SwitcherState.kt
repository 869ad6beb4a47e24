package unnamed

/** What a switcher shows: nothing, the shifted symbols, the abc keyboard or another keyboard. */
enum class SwitcherState { HIDDEN, SYMBOLS_SHIFTED, ABC, OTHER }
