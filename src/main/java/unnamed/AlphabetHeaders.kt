/*
 * Builds, once for the process, the header groups and symbol-to-label lookup tables drawn from
 * CherokeeAlphabet and SyllabicAlphabet, and hands out the cached instances through static getters
 * for Java callers. The two build functions are public, so callers can make fresh groups with
 * another style or a label, while the cached groups use defaultStyle and no label.
 */
package unnamed

import java.util.Locale

object AlphabetHeaders {
    private val defaultStyle = HeaderStyle(0xFF74F1A4.toInt())

    /**
     * defaultStyle must stay declared above this, because object properties are initialized in
     * declaration order and it would still be unset here otherwise.
     */
    private val headerGroups: LabeledGroups<HeaderLetter> = buildHeaderGroups(
        defaultStyle
    )
    private val punctuationGroups: LabeledGroups<PunctuationMark> = buildPunctuationGroups(
        defaultStyle,
        HeaderStyle(0xFF74F1A8.toInt())
    )

    /**
     * View type tags set on each GroupItem: 51 for the clustered letter group and 52 for the
     * punctuation group.
     */
    @Suppress("ConstPropertyName")
    const val CLUSTER_HEADER: Short = 51

    @Suppress("ConstPropertyName")
    const val PUNCTUATION_HEADER: Short = 52

    /**
     * Each letter adds two keys: its symbol mapped to the uppercased label, and its lower-case
     * symbol mapped to the label as is.
     * Uppercasing uses the device's default locale, so the result can differ between locales.
     */
    private val headerLookup: LookupTable<String> = CherokeeAlphabet.INSTANCE.getAllLetters()
        .flatMap { c -> listOf(c.symbol to c.label.uppercase(Locale.getDefault()), c.lowerCaseSymbol to c.label) }
        .toLookupTable()

    /**
     * Each entry adds one key, its symbol mapped to its label, with no case variants.
     */
    private val punctuationLookup: LookupTable<String> = SyllabicAlphabet.INSTANCE.getEntries()
        .flatMap { listOf(it.symbol to it.label) }
        .toLookupTable()

    fun buildHeaderGroups(
        headerAlphabet: HeaderStyle,
        label: Labeled? = null
    ): LabeledGroups<HeaderLetter> {
        // If ceilDiv rounds up, 17 letters give four rows covering indices 0-4, 5-9, 10-14 and
        // 15-16, and minOf trims the last row so copyOfRange stays in range.
        val letters = CherokeeAlphabet.INSTANCE.singleLetters
        // Rows of at most five letters each
        val chunks = Array(ceilDiv(letters.size, 5)) { row ->
            letters.copyOfRange(row * 5, minOf(letters.size, (row + 1) * 5))
        }
        // All rows go into one ClusterGroup inside a single clustered GroupItem.
        return LabeledGroups(
            arrayOf(
                GroupItem(
                    label = label,
                    viewType = CLUSTER_HEADER,
                    items = arrayOf(ClusterGroup(headerAlphabet, chunks)),
                    isClustered = true
                )
            )
        )
    }

    fun buildPunctuationGroups(
        headerAlphabet: HeaderStyle,
        punctuationHeader: HeaderStyle,
        label: Labeled? = null
    ): LabeledGroups<PunctuationMark> = LabeledGroups(
        groups = arrayOf(
            GroupItem(
                label = label,
                viewType = PUNCTUATION_HEADER,
                items = arrayOf(
                    PunctuationGroup(
                        punctuationHeader,
                        SyllabicPunctuation.all()
                    )
                ),
                isClustered = false
            )
        )
    )

    @JvmStatic
    fun getHeaderGroups(): LabeledGroups<HeaderLetter> = AlphabetHeaders.headerGroups

    @JvmStatic
    fun getPunctuationGroups(): LabeledGroups<PunctuationMark> = AlphabetHeaders.punctuationGroups

    @JvmStatic
    fun getHeaderLookup(): LookupTable<String> = AlphabetHeaders.headerLookup

    @JvmStatic
    fun getPunctuationLookup(): LookupTable<String> = AlphabetHeaders.punctuationLookup

}
