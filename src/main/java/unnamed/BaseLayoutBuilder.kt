/*
 * Key factory for the syllabary page builders: each method returns one ready KeyboardKey with its
 * width in percent, and a subclass builds rows by calling them in order and wrapping the keys with
 * row. The constructor values set how letters look: style turns on the transliteration line
 * through showKeyLabel, layout is passed unchanged to every letter key, and extraBottomKey decides
 * whether the abc key joins the bottom row. Shift on the left and the closing blank on the right
 * share SIDE_WIDTH, so they mirror each other.
 */
package unnamed

/**
 * What the syllabary pages' row builders share (KeyboardRowBuilder: Cherokee, LayoutBuilder:
 * Cree): the keys of the bottom row and of the letters. A page shows the consonant groups (their
 * keys open the group's page: codes 12120 and up), the syllables of the group [index] and the
 * bottom row: delete, the symbols key, the abc key when [hasExtraBottomKey], the space bar, a
 * comma and enter.
 *
 * @param index the group whose page this is (-1: none, the vowels show)
 * @param style letter keys show their transliteration under the letter
 * @param layout the typeface of the letters (a Typeface, or null)
 * @param extraBottomKey the bottom row has the abc key
 */
open class BaseLayoutBuilder(
    val index: Int,
    val style: Boolean,
    val layout: Any?,
    private val extraBottomKey: Boolean,
) {
    /**
     * Copies the keys into a new KeyboardCell array as the cells of one row, with every other row
     * argument left at 0.
     */
    fun row(keys: Array<out KeyboardKey>): KeyboardRow =
        KeyboardRow(0f, 0, 0, 0, 0, 0, 0, 0, arrayOf<KeyboardCell>(*keys))

    fun hasExtraBottomKey(): Boolean = extraBottomKey

    /** Delete; it repeats while held. */
    fun firstBottomKey(): KeyboardKey = KeyboardKey(
        null, "\u232b", null, null, null, null, 15f, false, true, false, 0, KeyCodes.FUNCTION_BACKGROUND, 0, 0,
        KeyboardKey.EDGE_LEFT, KeyCodes.DELETE, -1f, 0, null, null, 1, null, 0, false
    )

    /** The key to the symbols, labelled "?123" when [showIcon]. */
    fun iconKey(showIcon: Boolean): KeyboardKey =
        KeyCodes.functionKey(if (showIcon) "?123" else null, KeyCodes.SWITCH_ALPHA_SYMBOL, 15f, false)

    /** The key to the abc keyboard (the layout's other letters). */
    fun extraBottomKey(): KeyboardKey = KeyCodes.functionKey("abc", KeyCodes.SWITCH_ABC, 10f, false)

    /** The space bar, [width] percent wide; it shows the space sign "␣" when [showLabel]. */
    fun wideKey(width: Float, showLabel: Boolean): KeyboardKey = KeyboardKey(
        null, if (showLabel) "\u2423" else " ", null, null, null, null, width, false, false, false, 0, 0, 0, 0, 0,
        KeyCodes.SPACE, -1f, 0, null, null, 0, "space", 0, false
    )

    /** A key that types [text]. */
    fun charKey(text: String): KeyboardKey = KeyCodes.textKey(text, 10f)

    /** Enter. */
    fun lastBottomKey(): KeyboardKey = KeyboardKey(
        null, "\u21b5", null, null, null, null, 15f, false, false, false, 0, KeyCodes.FUNCTION_BACKGROUND, 0, 0,
        KeyboardKey.EDGE_RIGHT, KeyCodes.ENTER, -1f, 0, null, null, 0, null, 0, false
    )

    /** Shift, on a shifted page. */
    fun shiftOnKey(): KeyboardKey = shiftKey("\u2b06")

    /** Shift, on a page that is not shifted. */
    fun shiftOffKey(): KeyboardKey = shiftKey("\u21e7")

    /**
     * Shared by shiftOnKey and shiftOffKey, which differ only in label: both send KeyCodes.SHIFT
     * from the left edge, with the same SIDE_WIDTH that spacerKey() uses on the right.
     */
    private fun shiftKey(label: String): KeyboardKey = KeyboardKey(
        null, label, null, null, null, null, SIDE_WIDTH, false, false, false, 0, KeyCodes.FUNCTION_BACKGROUND, 0, 0,
        KeyboardKey.EDGE_LEFT, KeyCodes.SHIFT, -1f, 0, null, null, 0, null, 0, false
    )

    /** The blank that closes a row of syllables. */
    fun spacerKey(): KeyboardKey = Spacers.create(SIDE_WIDTH, KeyboardKey.EDGE_RIGHT, 0f)

    /** A blank [width] percent wide plus [gap], with edge flags [edge]. */
    fun spacerKey(width: Float, edge: Int, gap: Float): KeyboardKey = Spacers.create(width, edge, gap)

    /** A blank of the default key width. */
    fun emptyKey(): KeyboardKey = Spacers.create(0f, 0, 0f)

    /** Letter keys show their transliteration. */
    fun showKeyLabel(): Boolean = style

    /** The code a letter key types: 0, its letter. */
    fun keyCode(): Int = 0

    /**
     * A key showing [letter]: it opens page [pageCode] when that is not 0, else types [code] (0:
     * the letter). [selected] keys (the group whose page shows, and its syllables) are drawn
     * highlighted. [gap] is the room left before it (less than 0: none).
     */
    fun letterKey(
        showLabel: Boolean, letter: Letter, code: Int, edge: Int, width: Float, pageCode: Int, selected: Boolean,
        gap: Float = -1f,
    ): KeyboardKey = KeyboardFactory.createKey(
        letter, false, showLabel, layout, edge, width, if (pageCode != 0) pageCode else code, selected, gap
    )

    /**
     * 16.66666 is about one sixth of 100, so shift plus the closing blank take about a third of a
     * row, leaving about 66.67 percent for the syllable keys between them.
     */
    companion object {
        /** The width of shift and of the blank that closes a row of syllables. */
        const val SIDE_WIDTH = 16.66666f
    }
}
