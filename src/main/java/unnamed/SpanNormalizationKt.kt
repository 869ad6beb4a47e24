package unnamed

fun buildOutput(
    opts: TransliterationOptionsSource,
    src: CharSequence = "",
    evts: Collection<TransliterationSource<*, *>> = emptyList(),
    spans: Collection<StyledSpan> = emptyList(),
    terminal: List<TransliterationSource<*, *>>? = null,
    avtInput: List<TransliterationSource<*, *>>? = null,
    preserveInput: Boolean = false,
    displayPhonetic: Boolean = false,
): TransliterationOutput {
    // Sources whose text is null add nothing here, while the phonetic text below takes phonetic
    // from every event.
    val output = opts.normalizeOutput(evts.joinToString("") { it.text ?: "" })
    val phoneticOutput = opts.normalizeOutput(evts.joinToString("") { it.phonetic })
    // preserveInput wins over displayPhonetic when both are set.
    val displayBasic = when {
        preserveInput -> src
        displayPhonetic -> phoneticOutput
        else -> output
    }
    val normalizedSpans = opts.normalizeSpans(spans)

    val result = TransliterationOutput(
        options = opts,
        preservedInput = src,
        phonetic = phoneticOutput,
        displayBasic = displayBasic,
        output = output,
        eventSteps = evts.toTypedArray(),
        spans = normalizedSpans,
        inputEvents = terminal,
        outputEvents = avtInput
    )

    return result
}

fun TransliterationOptionsSource.normalizeOutput(it: String): String {
    // Text comes back unchanged when there is no mapper or the mapper yields null.
    val mapper = outputMapper ?: return it
    return mapper.map(it) ?: it
}

fun TransliterationOptionsSource.normalizeSpan(ss: StyledSpan): StyledSpan {
    val original = ss.text()
    val normalizedText = normalizeOutput(original)
    // Unchanged spans keep their instance. Only changed ones are rebuilt as StyledSpan, keeping
    // ss.styleCode().
    if (normalizedText == original) return ss

    return StyledSpan(ss.styleCode(), normalizedText)
}

fun TransliterationOptionsSource.normalizeSpans(it: Collection<StyledSpan>): Array<StyledSpan> =
    it.map { normalizeSpan(it) }.toTypedArray()
