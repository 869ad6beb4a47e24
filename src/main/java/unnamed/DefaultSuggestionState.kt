/*
 * Holds the latest suggestions result, which stays null until something sets it.
 */
package unnamed

class DefaultSuggestionState : SuggestionState {
    override var result: SuggestionsResult? = null
}
