/*
 * Builds the key arrays for one keyboard layout. The consonant row shows one nine-key half of
 * consonantStarters. The eight-slot suggestion row holds either plain vowels or the accent forms
 * in a selected row of CherokeeAlphabet's 2D table. The bottom row's shape depends on
 * hasExtraBottomKey. createRowGroups wraps four such arrays into rows. Every key comes from
 * KeyboardFactory.createKey with the same style and layout values and the builder's shift state.
 */
package unnamed

class KeyboardRowBuilder(
    val isShifted: Boolean,
    rowIndex: Int,
    hasFunctionRow: Boolean,
    orientation: Any?,
    isWide: Boolean,
    val showLabels: Boolean,
    val showSymbol: Boolean,
    val spacing: Float,
) : BaseLayoutBuilder(rowIndex, hasFunctionRow, orientation, isWide) {
    /**
     * Returns 0 for a selected key or one with no default. Otherwise the code is 12120 (lower) or
     * 12130 (upper), plus the index, plus 20 when shifted. The four ranges 12120–12128,
     * 12130–12138, 12140–12148 and 12150–12158 do not overlap for indexes 0..8. Example: lower,
     * index 3, shifted gives 12120 + 3 + 20 = 12143.
     */
    fun computeKeyCode(
        selected: Boolean,
        hasDefault: Boolean,
        lower: Boolean,
        index: Int,
    ): Int {
        var code = 0
        if (hasDefault && !selected) {
            val base = (if (lower) 12120 else 12130)
            val offset = if (isShifted) 20 else 0
            code = base + index + offset
        }
        return code
    }

    fun createRowGroups(
        r1: Array<out KeyboardKey>,
        r2: Array<out KeyboardKey>,
        r3: Array<out KeyboardKey>,
        r4: Array<out KeyboardKey> = createBottomRow(),
    ): Array<KeyboardRow> =
        arrayOf(row(r1), row(r2), row(r3), row(r4))

    /**
     * The result is null when vowelIndex is negative or the table cell is null. A positive offset
     * is forwarded as carried spacing; anything else becomes -1f.
     */
    fun createAccentKey(
        vowelIndex: Int,
        accentIndex: Int,
        offset: Float,
    ): KeyboardKey? = when {
        vowelIndex < 0 -> null
        else -> CherokeeAlphabet.INSTANCE.get2DArray()[vowelIndex][accentIndex]?.let {
            KeyboardFactory.createKey(
                it,
                isShifted,
                style,
                layout,
                0,
                -1f,
                0,
                true,
                if (offset > 0f) offset else -1f,
            )
        }
    }

    fun createConsonantRow(
        selectedIndex: Int,
        lower: Boolean,
        consonantStarters: Array<Letter>,
    ): Array<KeyboardKey> =
        ArrayList<KeyboardKey>(9).apply {
            repeat(9) { offset ->
                val index = (if (lower) 0 else 9) + offset
                val def = consonantStarters[index]
                val hasDefault = CherokeeAlphabet.hasDefault(index)
                val selected = selectedIndex == index
                // This passes the position within the row (0..8), not the absolute index. The
                // lower/upper base is what keeps the two halves' codes apart.
                val keyCode = computeKeyCode(selected, hasDefault, lower, offset)
                add(
                    KeyboardFactory.createKey(
                        def,
                        isShifted,
                        style,
                        layout,
                        // edge flag: 1 marks the first key, 2 the last
                        when (offset) {
                            0 -> 1
                            8 -> 2
                            else -> 0
                        },
                        -1f,
                        keyCode,
                        selected,
                    )
                )
            }
        }.toTypedArray()

    /**
     * Slot 0 is the shift key, slots 1..6 are vowels or accents, and slot 7 is a spacer. A missing
     * accent key is not added. Instead, its spacing piles up in lastSpacer and is handed to the
     * next key as its offset. If nothing follows, the final spacer takes it. Example: if slots 5
     * and 6 are null, slot 7 becomes Spacers.create(16.66666f, 2, 2 * spacing), and the array
     * holds six keys.
     */
    fun createSuggestionRow(selIndex: Int): Array<KeyboardKey> =
        ArrayList<KeyboardKey>(8).apply {
            var lastSpacer = 0f
            repeat(8) {
                val key: KeyboardKey? = when (it) {
                    0 -> if (isShifted) shiftOnKey() else shiftOffKey()
                    7 -> {
                        when {
                            lastSpacer > 0f -> Spacers.create(16.66666f, 2, lastSpacer)
                            else -> spacerKey()
                        }
                    }
                    else -> when {
                        // A selIndex outside rowBases, such as a negative one, falls back to plain
                        // vowels 0..5.
                        selIndex < 0 || CherokeeAlphabet.rowBases.size <= selIndex -> KeyboardFactory.createKey(
                            CherokeeAlphabet.INSTANCE.vowels[it - 1],
                            isShifted,
                            style,
                            layout,
                            0
                        )
                        else -> createAccentKey(selIndex, it - 1, lastSpacer)
                    }
                }
                when {
                    key != null -> {
                        add(key)
                        // Reset after a key has received the carried spacing, so the same gap is
                        // not applied twice.
                        lastSpacer = 0f
                    }
                    else -> lastSpacer += spacing
                }
            }
        }.toTypedArray()

    fun createBottomRow(): Array<KeyboardKey> {
        val spaceKey = wideKey(if (hasExtraBottomKey()) 35f else 45f, showLabels)
        val symbolsKey = iconKey(showSymbol)
        val delKey = firstBottomKey()
        val punct = charKey(",")

        // The wide layout adds the abc key and narrows the space bar from 45 to 35.
        return if (hasExtraBottomKey()) arrayOf(delKey, symbolsKey, extraBottomKey(), spaceKey, punct, lastBottomKey())
        else arrayOf(delKey, symbolsKey, spaceKey, punct, lastBottomKey())
    }
}
