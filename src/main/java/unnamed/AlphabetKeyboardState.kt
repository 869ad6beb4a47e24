/*
 * Looks up the syllabary's pages by code and hands them to the host. Once disposed, every lookup
 * gives null and switching fails.
 */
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
    private val letters: PageKeyboard,
    private val alternateLetters: PageKeyboard?,
    pages: Array<RankedItem<out PageKeyboard>>,
) : KeyboardState() {
    private var pages: Array<RankedItem<out PageKeyboard>> = pages
    private var disposed = false

    /** The page of [code]: -3 the letters, -4 their alternate set, else the page ranked [code]. */
    fun page(code: Int): PageKeyboard? = when {
        // Checked first, so after dispose even the letters, still held in their field, are no
        // longer returned.
        disposed -> null
        code == -3 -> letters
        // Without an alternate set, -4 falls back to the letters. Any other code, such as 12121,
        // is matched against each page's count, and the first match wins.
        code == -4 -> alternateLetters ?: letters
        else -> pages.firstOrNull { it.count == code }?.item
    }

    /** Shows the page of [code]; false when there is none. */
    fun switchKeyboard(code: Int): Boolean {
        val page = page(code) ?: return false
        host.showPage(page)
        return true
    }

    override fun mainKeyboard(): PageKeyboard? = if (disposed) null else letters

    /**
     * Unlike page(-4), this gives null when there is no alternate set rather than falling back to
     * the letters.
     */
    override fun shiftedKeyboard(): PageKeyboard? = if (disposed) null else alternateLetters

    override fun symbolsKeyboard(): PageKeyboard? = page(-1)

    override fun shiftedSymbolsKeyboard(): PageKeyboard? = page(-2)

    override fun dispose() {
        disposed = true
        pages = emptyArray()
    }
}
