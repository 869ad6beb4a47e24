/*
 * Holds the fixed source and target script lists that the language dropdowns show, as one shared
 * instance. Each list is kept in display order, because depth only makes sense by position: a
 * depth-1 entry groups the depth-2 entries that follow it. option and the Short extension turn a
 * stored code back into its entry. They check targets before sources, so a code listed in both
 * resolves to the target entry.
 */
package unnamed

/**
 * The scripts the writer converts between, by the codes of the engines (SymbolKeyTable): the
 * sources read text into sounds, the targets write sounds in a script. Each list is a tree for its
 * dropdown: a depth-1 entry heads the depth-2 entries under it; depth 0 stands alone. Premium
 * entries need the full version.
 */
class LanguageCatalog private constructor() {
    /**
     * Order matters here: the single depth-1 entry heads the six depth-2 entries after it in the
     * source dropdown.
     */
    private val sources = listOf(
        LanguageOption(511, "IPA (sounds)", 1, false),
        LanguageOption(59, "English (US)", 2, false),
        LanguageOption(113, "French", 2, true),
        LanguageOption(60, "Sound set 60", 2, true),
        LanguageOption(62, "Sound set 62", 2, true),
        LanguageOption(63, "Sound set 63", 2, true),
        LanguageOption(64, "Sound set 64", 2, true),
    )

    /**
     * The first entry becomes the default target through supportedLanguages. The depth-1 entry
     * heads the depth-2 entry that follows it.
     */
    private val targets = listOf(
        LanguageOption(51, "Cherokee", 0, false),
        LanguageOption(52, "Cree syllabics", 1, false),
        LanguageOption(162, "Cree syllabics, app font", 2, true),
    )

    fun sources(): List<LanguageOption> = sources

    fun targets(): List<LanguageOption> = targets

    /** The output scripts; the first is the default target. */
    fun supportedLanguages(): ShortArray = targets.map { it.code }.toShortArray()

    /**
     * An unlisted code still gives an option rather than null: code 7 yields one named "7" at
     * depth 0 and not premium.
     */
    fun option(code: Short): LanguageOption =
        targets.firstOrNull { it.code == code } ?: sources.firstOrNull { it.code == code }
            ?: LanguageOption(code, code.toString(), 0, false)

    companion object {
        @JvmField
        val instance = LanguageCatalog()

        /** The dropdown of the sources. */
        const val SOURCE = 0

        /** The dropdown of the targets. */
        const val TARGET = 1
    }
}

/**
 * Delegates to the shared catalog, so its fallback for unknown codes applies here too.
 */
fun Short.toLanguageOption(): LanguageOption = LanguageCatalog.instance.option(this)
