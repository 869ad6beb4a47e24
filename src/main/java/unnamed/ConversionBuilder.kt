package unnamed

/** The events of one conversion, in output order. */
class ConversionBuilder {
    private val items = mutableListOf<TransliterationSource<*, *>>()

    val events: List<TransliterationSource<*, *>>
        get() = items

    /** Adds one event and returns how many the builder now holds. */
    fun append(event: TransliterationSource<*, *>): Int {
        items += event
        return items.size
    }
}

/** Makes the builder a conversion starts with. */
fun interface ConversionBuilderMaker {
    fun build(mapperFrom: Transliterator, src: CharSequence, options: TransliterationOptionsSource): ConversionBuilder
}

fun defaultMaker(): ConversionBuilderMaker = ConversionBuilderMaker { _, _, _ -> ConversionBuilder() }

/** Rewrites the input before a converter reads it. */
fun interface InputTransformer {
    fun transform(mapperFrom: Transliterator, src: CharSequence, options: TransliterationOptionsSource): CharSequence?
}

/** Rewrites the events once a conversion is done; null keeps them. */
fun interface PostProcessor {
    fun process(
        cb: ConversionBuilder,
        mapperFrom: Transliterator,
        src: CharSequence,
        options: TransliterationOptionsSource
    ): ConversionBuilder?
}

/** Turns one result into output events; returns how many it added. */
fun interface RuleApplier {
    fun apply(
        sourceEvent: TransliterationSource<*, *>,
        cb: ConversionBuilder,
        toInspect: TransliterationResult,
        opts: TransliterationOptionsSource
    ): Int
}

/** Rewrites the text a converter reads, once per conversion. */
fun interface Preprocessor<T : CharSequence> {
    fun process(text: CharSequence): T
}

fun apply(preprocessor: Preprocessor<String>, text: CharSequence): CharSequence = preprocessor.process(text)

/** A source that hands its output to the target as ready characters. */
interface DirectTransliterator : Transliterator {
    fun transliterateWith(
        mapperTo: AbstractPhonemeConverter<*>,
        src: CharSequence,
        options: TransliterationOptionsSource,
        cb: ConversionBuilder
    ): List<OutputChar>?
}

/** Maps a result to a letter; see [MappingLookup]. */
fun interface PhonemeToLetterMap<T> {
    fun lookup(result: TransliterationResult): T?
}

object MappingLookup {
    /** The first value the maps give for the result, or null. */
    @JvmStatic
    fun lookup(result: TransliterationResult, maps: Array<out PhonemeToLetterMap<*>>): Any? =
        maps.firstNotNullOfOrNull { it.lookup(result) }
}

/** How plain characters are matched against features. */
object Matching {
    /** Whether the value of a character event is the feature. */
    @JvmStatic
    fun matches(options: TransliterationOptionsSource, feature: Feature, value: Feature): Boolean = feature == value

    /** The sound written exactly as [text], unless it is [feature] itself. */
    @JvmStatic
    fun findPhoneme(options: TransliterationOptionsSource, feature: Feature, text: String): Feature? =
        IpaSymbols.find(text)?.takeIf { it != feature }
}

/** Replacements for the text of plain character events. */
fun interface ReplacementTable {
    fun replacementFor(text: String): String?
}

/** The character event with its text replaced as [defaults] say, or the event itself. */
fun adjust(
    options: TransliterationOptionsSource,
    event: TransliterationSource<*, *>,
    defaults: ReplacementTable?
): TransliterationSource<*, *> {
    if (defaults == null || event !is CharacterEvent<*>) return event
    val replacement = defaults.replacementFor(event.source.text) ?: return event
    return CharacterEvent(LazyCharSequence(replacement, 0, replacement.length), event.value)
}

/** The same characters tagged with another feature. */
fun withFeature(feature: Feature, event: CharacterEvent<*>): TransliterationSource<*, *> = CharacterEvent(event.source, feature)

/** Checks that a span taken from the input is not empty. */
fun validate(text: SourceText) {
    require(text.text.isNotEmpty()) { "Empty source text" }
}

/** A pronunciation of a letter: its sound and how it is written. */
interface SchedulerExecutor {
    val feature: Feature

    val transliterations: Array<String>

    /** How the sound is said in plain letters, where that differs from the transliterations. */
    val transcriptions: Array<String>
        get() = emptyArray()
}

object SchedulerFactory {
    @JvmStatic
    fun create(feature: Feature, transliteration: String): SchedulerExecutor = object : SchedulerExecutor {
        override val feature: Feature = feature
        override val transliterations: Array<String> = arrayOf(transliteration)
    }
}
