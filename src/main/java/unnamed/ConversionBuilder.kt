/*
 * Collects the events of a conversion in order and offers small helpers around them. append adds
 * to a private list and returns the new count, and events exposes that same list read-only.
 * defaultMaker ignores its inputs and gives a fresh builder on each call. adjust swaps a character
 * event's text for a replacement from the table, withFeature retags an event, and validate rejects
 * empty spans.
 */
package unnamed

/** The events of one conversion, in output order. */
class ConversionBuilder {
    private val items = mutableListOf<TransliterationSource<*, *>>()

    /**
     * A read-only view of the backing list, not a copy, so events appended later show up in it.
     */
    val events: List<TransliterationSource<*, *>>
        get() = items

    /** Adds one event and returns how many the builder now holds. */
    fun append(event: TransliterationSource<*, *>): Int {
        items += event
        // After the first append this returns 1, after the third it returns 3.
        return items.size
    }
}

fun defaultMaker(): ConversionBuilderMaker = ConversionBuilderMaker { _, _, _ -> ConversionBuilder() }

fun apply(preprocessor: Preprocessor<String>, text: CharSequence): CharSequence = preprocessor.process(text)

/** The character event with its text replaced as [defaults] say, or the event itself. */
fun adjust(
    options: TransliterationOptionsSource,
    event: TransliterationSource<*, *>,
    defaults: ReplacementTable?
): TransliterationSource<*, *> {
    // The event comes back unchanged when there is no table, when it is not a character event, or
    // when the table has no replacement for its text.
    if (defaults == null || event !is CharacterEvent<*>) return event
    val replacement = defaults.replacementFor(event.source.text) ?: return event
    // The replacement is wrapped over its full range, from 0 to its length, and the original
    // event's value is kept.
    return CharacterEvent(LazyCharSequence(replacement, 0, replacement.length), event.value)
}

/** The same characters tagged with another feature. */
fun withFeature(feature: Feature, event: CharacterEvent<*>): TransliterationSource<*, *> = CharacterEvent(event.source, feature)

/** Checks that a span taken from the input is not empty. */
fun validate(text: SourceText) {
    // require throws IllegalArgumentException for an empty span.
    require(text.text.isNotEmpty()) { "Empty source text" }
}
