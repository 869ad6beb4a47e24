/*
 * Holds the suggestions result the strip shows; it may be null.
 */
package unnamed

/** The suggestions the strip shows. */
interface SuggestionState {
    var result: SuggestionsResult?
}
