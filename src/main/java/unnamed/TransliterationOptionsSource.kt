/*
 * Carries one conversion's settings as read-only properties; the abstract ones must be supplied,
 * while the rest have defaults that implementers override only where they differ.
 */
package unnamed

/**
 * The settings of one conversion: the source, target and voice codes, the word separator, the
 * scheme and dialect, and what plain characters become.
 */
interface TransliterationOptionsSource {
    val sourceCode: Short
    val targetCode: Short
    val voiceCode: Short
    val usePunctuation: PunctuationMode
    val isFlagE: Boolean
    val isFlagF: Boolean
    val transliterationScheme: String
    val dialect: String
    val isFlagI: Boolean
    val isFlagJ: Boolean
    val spaceCharacters: Set<String>
    val options: TransliterationFlags?

    /** The matcher mode; 160 selects the cached symbol trie. */
    val mode: Short
        get() = 0

    val matchOptions: MatchOptions
        get() = MatchDefaults.defaultOptions()

    /** Whether converters keep to the letters of the standard (Cherokee m becomes MV). */
    val isStrict: Boolean
        get() = false

    /** What unmatched input becomes. */
    val fallback: TransliterationResult
        get() = Phoneme.UNKNOWN

    /** The feature plain characters are tagged with. */
    val defaultFeature: Feature
        get() = Phoneme.UNKNOWN

    /** Replacements for plain characters, or null. */
    val defaults: ReplacementTable?
        get() = null

    /** Rewrites the output text, or null to keep it. */
    val outputMapper: OutputMapper?
        get() = null
}
