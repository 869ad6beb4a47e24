package unnamed

import android.icu.text.RuleBasedNumberFormat
import android.icu.util.ULocale
import android.os.Build
import java.math.BigInteger
import java.util.Locale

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
    val output = opts.applySettings(opts.normalizeOutput(evts.joinToString("") { it.text ?: "" }))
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
    val normalizedText = applySettings(normalizeOutput(original))
    // Unchanged spans keep their instance. Only changed ones are rebuilt as StyledSpan, keeping
    // ss.styleCode().
    if (normalizedText == original) return ss

    return StyledSpan(ss.styleCode(), normalizedText)
}

fun TransliterationOptionsSource.normalizeSpans(it: Collection<StyledSpan>): Array<StyledSpan> =
    it.map { normalizeSpan(it) }.toTypedArray()

/**
 * The output text as the settings want it: special characters left out for a language that blocks
 * them (flagE), numbers written out in words (flagF), and the word separator in place of spaces.
 */
fun TransliterationOptionsSource.applySettings(text: String): String {
    var result = if (isFlagE) text.removePunctuation().toString() else text
    if (isFlagF) result = spellNumbers(result)
    val separator = usePunctuation.separator()
    return if (separator == " ") result else result.replace(" ", separator)
}

private val NUMBERS = Regex("[0-9]+")

/**
 * Numbers in words of the target's language, by ICU's spell-out rules where it has them (Cherokee,
 * in the capital letters the converters write); digits stay where it has none (Cree), and for a
 * target with no language of its own (read aloud as US English).
 */
private fun TransliterationOptionsSource.spellNumbers(text: String): String {
    val locale = SpeechLocales.forAlphabets(targetCode, targetCode)[0]
    if (locale == Locale.US || Build.VERSION.SDK_INT < 24) return text
    val format = RuleBasedNumberFormat(ULocale.forLocale(locale), RuleBasedNumberFormat.SPELLOUT)
    if (format.getLocale(ULocale.ACTUAL_LOCALE).language != locale.language) return text
    return NUMBERS.replace(text) { format.format(BigInteger(it.value)).uppercase(locale) }
}
