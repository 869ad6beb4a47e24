/*
 * A source of an output's StyledSpan segments, returned as an array.
 */
package unnamed

/** An output as a list of styled segments. */
interface TranscriptionOutput {
    fun segments(): Array<StyledSpan>
}
