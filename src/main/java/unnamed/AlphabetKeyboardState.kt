package unnamed

import android.content.Context

/**
 * The pages of a syllabary: [letters] and [alternateLetters], and [pages] by code (12120 and up
 * for syllable groups, -1 symbols, -2 shifted symbols, 123 abc); [host] shows them.
 */
class AlphabetKeyboardState(
    symbolGroups: Map<String, Set<String>>?,
    context: Context,
    private val host: KeyboardHost,
    private val letters: KeyboardView2,
    private val alternateLetters: KeyboardView2?,
    pages: Array<RankedItem<out KeyboardView2>>,
) : KeyboardState() {
    private var pages: Array<RankedItem<out KeyboardView2>> = pages
    private var disposed = false

    /** The page of [code]: -3 the letters, -4 their alternate set, else the page ranked [code]. */
    fun page(code: Int): KeyboardView2? = when {
        disposed -> null
        code == -3 -> letters
        code == -4 -> alternateLetters ?: letters
        else -> pages.firstOrNull { it.count == code }?.item
    }

    /** Shows the page of [code]; false when there is none. */
    fun switchKeyboard(code: Int): Boolean {
        val page = page(code) ?: return false
        host.showPage(page)
        return true
    }

    override fun mainKeyboard(): KeyboardView2? = if (disposed) null else letters

    override fun shiftedKeyboard(): KeyboardView2? = if (disposed) null else alternateLetters

    override fun symbolsKeyboard(): KeyboardView2? = page(-1)

    override fun shiftedSymbolsKeyboard(): KeyboardView2? = page(-2)

    override fun dispose() {
        disposed = true
        pages = emptyArray()
    }
}
