package unnamed

fun buildOutput(
    opts: TransliterationOptionsSource,
    src: CharSequence = "",
    evts: Collection<TransliterationSource<*, *>> = emptyList(),
    spans: Collection<TransliterationSpan> = emptyList(),
    terminal: List<TransliterationEvent>? = null,
    avtInput: List<TransliterationEvent>? = null,
    preserveInput: Boolean = false,
    displayPhonetic: Boolean = false,
): TransliterationOutput {
    // Sources whose a0() is null add nothing here, while the phonetic text below takes z() from
    // every event.
    val output = opts.normalizeOutput(evts.joinToString("") { it.a0() ?: "" })
    val phoneticOutput = opts.normalizeOutput(evts.joinToString("") { it.z() })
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
    val mapper = g() ?: return it
    return mapper.a(it) ?: it
}

fun TransliterationOptionsSource.normalizeSpan(ss: TransliterationSpan): TransliterationSpan {
    val original = ss.a()
    val normalizedText = normalizeOutput(original)
    // Unchanged spans keep their instance. Only changed ones are rebuilt as StyledSpan, keeping
    // ss.c().
    if (normalizedText == original) return ss

    return StyledSpan(ss.c(), normalizedText)
}

fun TransliterationOptionsSource.normalizeSpans(it: Collection<TransliterationSpan>): Array<TransliterationSpan> =
    it.map { normalizeSpan(it) }.toTypedArray()
