package unnamed

/** The result of a conversion. */
class TransliterationOutput(
    val options: TransliterationOptionsSource,
    val preservedInput: CharSequence,
    val phonetic: String,
    val displayBasic: CharSequence,
    val output: String,
    val eventSteps: Array<TransliterationSource<*, *>>,
    val spans: Array<StyledSpan>,
    val inputEvents: List<TransliterationSource<*, *>>?,
    val outputEvents: List<TransliterationSource<*, *>>?
)
