/*
 * Builds rows of keyboard keys for a syllabic alphabet, using letterKey and the other key
 * factories inherited from BaseLayoutBuilder. buildRows and buildPaddedRows fill their first four
 * slots from SyllabicAlphabet's vowel letters, or from the group of the selected column when that
 * index is in range. An empty cell adds gapWidth to a running gap, which becomes the leading
 * spacing of the next placed key. The remaining slots come from fixed letter positions. A
 * background id is set only where isSpacerEnabled allows it. toKeyRows stacks four such rows, and
 * by default the last one is the bottom row.
 */
package unnamed

class LayoutBuilder(
    group: Int, showTransliteration: Boolean = false,
    typeface: Any? = null,
    extraBottomKey:Boolean = false,
    private val showLabel:Boolean = false,private val showIcon:Boolean=false,
    val gapWidth:Float = 12.5f
) : BaseLayoutBuilder(group,showTransliteration,typeface,extraBottomKey) {


    /**
     * Gives column 0 style 1, column 7 style 2 and every other column style 0. The literal style
     * arguments further down follow the same rule.
     */
    fun keyStyleFor(col: Int) = when (col) {
        0 -> 1
        7 -> 2
        else -> 0
    }

    fun keyAt(letters: Array<out Letter>, col: Int) = letters[col]

    /**
     * A background is drawn only for a column that is not the selected split column and for which
     * SyllabicAlphabet reports a background.
     */
    fun isSpacerEnabled(drawSplit: Boolean, col: Int) =
            !drawSplit && SyllabicAlphabet.hasBackground(col)

    fun buildBottomRow(): Array<KeyboardKey> {
        // The wide key is 35 wide when the extra key is present and 45 otherwise. The row has 6 or
        // 5 keys, and the comma always comes second to last.
        val wide = wideKey(if (hasExtraBottomKey()) 35f else 45f, showLabel)
        val icon = iconKey(showIcon)
        val first = firstBottomKey()
        val comma = charKey(",")
        return if (hasExtraBottomKey()) arrayOf(first, icon, extraBottomKey(), wide, comma, lastBottomKey())
        else arrayOf(first, icon, wide, comma, lastBottomKey())
    }


    /**
     * The r4 default builds a fresh bottom row on each call.
     */
    fun toKeyRows(r1: Array<KeyboardKey>, r2: Array<KeyboardKey>, r3: Array<KeyboardKey>, r4 : Array<KeyboardKey> = buildBottomRow())
        : Array<out KeyboardRow> = arrayOf(
        row(r1),
        row(r2),
        row(r3),
        row(r4)
    )

    /**
     * Returns null for a negative group or an empty cell. colIndex must be inside the group's
     * array, or the indexing throws.
     */
    fun createKeyAt(group: Int, colIndex: Int, gap: Float, col: Int): KeyboardKey? {
        return if (group >= 0) {

            SyllabicAlphabet.INSTANCE.get2DArray()[group][colIndex]?.let { key ->


                letterKey(
                    showKeyLabel(),
                    key,
                    keyCode(),
                    keyStyleFor(col),
                    -1f,
                    0,
                    true,
                    gap
                )


            }
        } else null
    }

    /**
     * Reads p[0..7], so p needs at least 8 entries. Every background id equals 12120 + index
     * (index 3 gives 12123), so the three branches differ only in style.
     */
    fun buildAllKeys(selectedKeyCol:Int,p:Array<Letter>):Array<KeyboardKey> = Array(8) { index ->
        val drawSplit = selectedKeyCol == index
        val key = keyAt(p, index)
        val showXGap = isSpacerEnabled(drawSplit,index)
        when (index) {
            0 -> letterKey(showKeyLabel(), key, keyCode(), 1, -1f, if (showXGap) 12120 else 0, drawSplit)
            7 -> letterKey(showKeyLabel(), key, keyCode(), 2, -1f, if (showXGap) 12127 else 0, drawSplit)
            else -> letterKey(showKeyLabel(), key, keyCode(), 0, -1f, if (showXGap) index + 12120 else 0, drawSplit)
        }
    }

    //空位的宽度累积起来，加到下一个键的前间距或末尾的间隔键上
    fun buildRows(selectedKeyCol: Int): Array<KeyboardKey> {
        val list = ArrayList<KeyboardKey>(8)
        val arraySize = SyllabicAlphabet.INSTANCE.array.size
        var gap = 0f
        var firstKey = true
        for (col in 0 until 8) {
            when (col) {
                0, 1, 2, 3 -> {
                    // Columns 0 to 3 read rows 7, 6, 4 and 5.
                    val rowIndex = when (col) {
                        0 -> 7
                        1 -> 6
                        2 -> 4
                        3 -> 5
                        else -> col + 3
                    }
                    val size = SyllabicAlphabet.INSTANCE.array.size
                    if (selectedKeyCol < 0 || size <= selectedKeyCol) {
                        // With no valid selection, column 0 places no key and falls through to add
                        // gapWidth. Column 1's vowel therefore starts with a 12.5 gap by default.
                        if (col != 0) {
                            val x = if (gap > 0f) gap else -1f
                            list.add(letterKey(showKeyLabel(), SyllabicAlphabet.INSTANCE.vowelLetters[rowIndex], keyCode(), keyStyleFor(col - 1), -1f, 0, true, x))
                            gap = 0f
                            continue
                        }
                    } else {
                        // The first key actually placed gets style 1 even if earlier columns were
                        // empty. A null cell falls through and adds gapWidth to the gap.
                        val key = createKeyAt(selectedKeyCol, rowIndex, gap, if (firstKey) 0 else col)
                        if (key != null) {
                            list.add(key)
                            gap = 0f
                            firstKey = false
                            continue
                        }
                    }
                    gap += gapWidth
                }
                // Columns 4 to 6 never reset the gap. Any gap left by empty cells at columns 1 to
                // 3 therefore becomes this closing spacer; otherwise the slot gets an empty key.
                7 -> list.add(if (gap > 0f) spacerKey(12.5f, keyStyleFor(col), gap) else emptyKey())
                else -> {
                    // Columns 4 to 6 take the last three entries of array; for a size of 20 that
                    // means indexes 17, 18 and 19.
                    val headIndex = arraySize - 7 + col
                    val drawSplit = selectedKeyCol == headIndex
                    val head = keyAt(SyllabicAlphabet.INSTANCE.array, headIndex)
                    // Column 5 gives 12135.
                    val backgroundID = if (isSpacerEnabled(drawSplit, headIndex)) col + 12130 else 0
                    list.add(letterKey(showKeyLabel(), head, keyCode(), keyStyleFor(col), -1f, backgroundID, drawSplit))
                }
            }
        }
        // With no selection the result has 7 keys: three vowels, three heads and the closing empty
        // key.
        return list.toTypedArray()
    }

    //前4个键取元音字母或选中列中的字母，缺失的键计入间距；后4个键取p中下标8到11的字母
    fun buildPaddedRows(selectedKeyCol:Int,p:Array<Letter>): Array<KeyboardKey> {
        val list = ArrayList<KeyboardKey>(8)
        var gap = 0f
        for (index in 0 until 4) {
            // Positions 0 to 3 read rows 0, 3, 1 and 2.
            val rowIndex = when (index) {
                1 -> 3
                2 -> 1
                3 -> 2
                else -> index
            }
            val size = SyllabicAlphabet.INSTANCE.array.size
            val key = if (selectedKeyCol < 0 || size <= selectedKeyCol) SyllabicAlphabet.INSTANCE.vowelLetters[rowIndex]
            else SyllabicAlphabet.INSTANCE.get2DArray()[selectedKeyCol][rowIndex]
            // x is computed before the null check, so it carries the gap from earlier empty cells.
            // A gap still open after position 3 is not passed on to the second half.
            val x = if (gap > 0f) gap else -1f
            if (key == null) {
                gap += gapWidth
            } else {
                list.add(letterKey(showKeyLabel(), key, keyCode(), keyStyleFor(index), -1f, 0, true, x))
                gap = 0f
            }
        }
        for (index in 4 until 8) {
            val offset = index - 4
            // The second half reads p[8..11], so p needs at least 12 entries. Background ids run
            // from 12130 to 12133, and position 7 gets style 2.
            val col = offset + 8
            val drawSplit = selectedKeyCol == col
            val key = keyAt(p, col)
            val showXGap = isSpacerEnabled(drawSplit, col)
            list.add(letterKey(showKeyLabel(), key, keyCode(), keyStyleFor(index), -1f, if (showXGap) offset + 12130 else 0, drawSplit))
        }
        return list.toTypedArray()
    }
}
