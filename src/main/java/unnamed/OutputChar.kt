/*
 * Callers tell the three returns apart by subclass: plain text, a result that exposes its own
 * text, or an event.
 */
package unnamed

/** What a direct transliterator hands back: text, a result, or a ready event. */
sealed class OutputChar {
    class Text(val text: CharSequence) : OutputChar()

    class Result(override val text: String) : OutputChar(), SourceText

    class Event(val event: TransliterationSource<*, *>) : OutputChar()
}
